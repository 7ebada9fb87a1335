/*
 * Binds the reset-password layout, whose root is a FrameLayout, to ten typed view fields. Both
 * inflate methods build the tree from R.layout.fragment_reset_password and pass its root to bind.
 * bind looks up each child by id, in the same order as the constructor's parameters, and builds
 * the binding only if all ten are present. Because every path ends in bind, a binding never holds
 * a null field.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout rather than a Button, so bind requires the view with id btn_send to be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  /**
   * Declared as an ImageView, so the view with id layout_back must be an ImageView even though its
   * name says layout.
   */
  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textHintPassword;

  @NonNull
  public final TextView textHintPassword1;

  private FragmentResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnSend, @NonNull EditText editCode, @NonNull EditText editPassword1,
      @NonNull EditText editPassword2, @NonNull ImageView layoutBack, @NonNull TextView lblTitle,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView textCode,
      @NonNull TextView textHintPassword, @NonNull TextView textHintPassword1) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editCode = editCode;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.layoutBack = layoutBack;
    this.lblTitle = lblTitle;
    this.progressBar = progressBar;
    this.textCode = textCode;
    this.textHintPassword = textHintPassword;
    this.textHintPassword1 = textHintPassword1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all ten ids resolve under rootView. Otherwise it throws
   * NullPointerException naming the first missing id in check order; for example, with both
   * edit_code and text_code absent, edit_code is reported.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup stores its id before searching, so the code after this block can report exactly
    // the id that broke out.
    missingId: {
      id = R.id.btn_send;
      LinearLayout btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_password1;
      EditText editPassword1 = rootView.findViewById(id);
      if (editPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_password2;
      EditText editPassword2 = rootView.findViewById(id);
      if (editPassword2 == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageView layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // This id is progressBar, unlike the underscore-style ids around it, and it must match the
      // layout as written.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_hint_password;
      TextView textHintPassword = rootView.findViewById(id);
      if (textHintPassword == null) {
        break missingId;
      }

      id = R.id.text_hint_password1;
      TextView textHintPassword1 = rootView.findViewById(id);
      if (textHintPassword1 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentResetPasswordBinding((FrameLayout) rootView, btnSend, editCode,
          editPassword1, editPassword2, layoutBack, lblTitle, progressBar, textCode,
          textHintPassword, textHintPassword1);
    }
    // Only a break reaches this line, and id then holds the failed lookup's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
