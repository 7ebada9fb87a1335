/*
 * Binds R.layout.fragment_forget_password, holding its FrameLayout root and seven child views
 * found by ID. These include an EditText and a MaterialProgressBar from the me.zhanghai library.
 * Either inflate overload builds the tree and hands it to bind, which may also be used on an
 * existing tree. The first null lookup ends binding with a NullPointerException that names the
 * missing resource.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;

/**
 * An instance keeps references to the EditText and the other views, so the whole tree stays
 * reachable for as long as the binding does.
 */
public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final TextView lblSignUp;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final MaterialProgressBar progressBar;

  private FragmentForgetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnSend, @NonNull EditText editEmail,
      @NonNull LinearLayout layout1, @NonNull ImageView layoutBack,
      @NonNull TextView lblSignUp, @NonNull TextView lblTitle,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editEmail = editEmail;
    this.layout1 = layout1;
    this.layoutBack = layoutBack;
    this.lblSignUp = lblSignUp;
    this.lblTitle = lblTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent; parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    // parent must be non-null here; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Each step assigns id before its lookup so that, on a break, id identifies the failing view;
    // if edit_email and progressBar are both missing, the message names edit_email.
    missingId: {
      id = R.id.btn_send;
      LinearLayout btnSend = (LinearLayout) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = (EditText) rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageView layoutBack = (ImageView) rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.lbl_SignUp;
      TextView lblSignUp = (TextView) rootView.findViewById(id);
      if (lblSignUp == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = (TextView) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this ID that is not a MaterialProgressBar, such as a plain ProgressBar, throws
      // ClassCastException here instead of the missing-view error.
      MaterialProgressBar progressBar = (MaterialProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new FragmentForgetPasswordBinding((FrameLayout) rootView, btnSend, editEmail, layout1,
          layoutBack, lblSignUp, lblTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
