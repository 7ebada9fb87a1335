/*
 * Binds the views of the fragment_dialog_verify layout, rooted in a FrameLayout, to final typed
 * fields. inflate creates the tree and passes it to bind, which finds each required ID and builds
 * the binding only when all are present. The child under inputView is an included layout: bind
 * finds its top view, hands it to LayoutPinBinding.bind, and stores that nested binding instead of
 * a plain view.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;

public final class FragmentDialogVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterLbl;

  /**
   * Holds a nested LayoutPinBinding, not a View; callers reach the included layout's views through
   * that binding object.
   */
  @NonNull
  public final LayoutPinBinding inputView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView phoneSentTxt;

  @NonNull
  public final LinearLayout pinView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView resendBtn;

  @NonNull
  public final LinearLayout top;

  /**
   * Only bind calls this, after every lookup and the nested bind have succeeded.
   */
  private FragmentDialogVerifyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnView,
      @NonNull TextView button, @NonNull ImageView closeButton, @NonNull TextView counter,
      @NonNull TextView counterLbl, @NonNull LayoutPinBinding inputView,
      @NonNull TextView lblTitle, @NonNull TextView phoneSentTxt, @NonNull LinearLayout pinView,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView resendBtn,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.button = button;
    this.closeButton = closeButton;
    this.counter = counter;
    this.counterLbl = counterLbl;
    this.inputView = inputView;
    this.lblTitle = lblTitle;
    this.phoneSentTxt = phoneSentTxt;
    this.pinView = pinView;
    this.progressBar = progressBar;
    this.resendBtn = resendBtn;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies LayoutParams; addView does
    // the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs from btnView to top in the order written; id is updated before each lookup, so a
   * break leaves it naming the first view not found.
   */
  @NonNull
  public static FragmentDialogVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnView;
      LinearLayout btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterLbl;
      TextView counterLbl = rootView.findViewById(id);
      if (counterLbl == null) {
        break missingId;
      }

      id = R.id.inputView;
      // Looked up as a plain View because the typed wrapping is done by LayoutPinBinding.bind in
      // the next step, which runs only once the included root exists.
      View inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later ID
      // such as lblTitle turns out to be missing and bind then throws.
      LayoutPinBinding binding_inputView = LayoutPinBinding.bind(inputView);

      id = R.id.lblTitle;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.phoneSentTxt;
      TextView phoneSentTxt = rootView.findViewById(id);
      if (phoneSentTxt == null) {
        break missingId;
      }

      id = R.id.pinView;
      LinearLayout pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      TextView resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind received a view of another class,
      // for instance a child of this layout.
      return new FragmentDialogVerifyBinding((FrameLayout) rootView, btnView, button, closeButton,
          counter, counterLbl, binding_inputView, lblTitle, phoneSentTxt, pinView, progressBar,
          resendBtn, top);
    }
    // Maps the failed id to its resource name, for example one ending in id/resendBtn, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
