/*
 * Binds the walkthrough layout's four LinearLayout rows to typed fields. Both inflate overloads
 * end in bind, which looks up each row by id below a FrameLayout root. bind either returns a
 * holder with all four rows set or throws a NullPointerException naming the first id it did not
 * find.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ActivityWalkthrougBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnGoToClientPortal;

  @NonNull
  public final LinearLayout btnGoToOurService;

  @NonNull
  public final LinearLayout btnGoToWebsite;

  @NonNull
  public final LinearLayout btnOpenApp;

  private ActivityWalkthrougBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnGoToClientPortal, @NonNull LinearLayout btnGoToOurService,
      @NonNull LinearLayout btnGoToWebsite, @NonNull LinearLayout btnOpenApp) {
    this.rootView = rootView;
    this.btnGoToClientPortal = btnGoToClientPortal;
    this.btnGoToOurService = btnGoToOurService;
    this.btnGoToWebsite = btnGoToWebsite;
    this.btnOpenApp = btnOpenApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityWalkthrougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the view is added to it after
   * inflation.
   */
  @NonNull
  public static ActivityWalkthrougBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes this call return the layout root itself, which
    // bind needs, while parent still provides the layout params.
    View root = inflater.inflate(R.layout.activity_walkthroug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthrougBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.btn_go_to_client_portal;
      LinearLayout btnGoToClientPortal = rootView.findViewById(id);
      if (btnGoToClientPortal == null) {
        break missingId;
      }

      id = R.id.btn_go_to_ourService;
      LinearLayout btnGoToOurService = rootView.findViewById(id);
      if (btnGoToOurService == null) {
        break missingId;
      }

      id = R.id.btn_go_to_website;
      LinearLayout btnGoToWebsite = rootView.findViewById(id);
      if (btnGoToWebsite == null) {
        break missingId;
      }

      id = R.id.btn_open_app;
      LinearLayout btnOpenApp = rootView.findViewById(id);
      if (btnOpenApp == null) {
        break missingId;
      }

      // Reachable only when none of the four lookups broke out of the block.
      return new ActivityWalkthrougBinding((FrameLayout) rootView, btnGoToClientPortal,
          btnGoToOurService, btnGoToWebsite, btnOpenApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
