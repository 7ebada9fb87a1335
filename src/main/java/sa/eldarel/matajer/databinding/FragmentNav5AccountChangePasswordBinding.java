/*
 * Binds the fragment_nav5_account_change_password layout, whose root is a LinearLayout, to typed
 * final fields. These are one Button and three text fields, each paired with a separately bound
 * NoChangingBackgroundTextInputLayout. Both inflate methods end in bind, which checks all seven
 * ids in order and throws a NullPointerException naming the first one missing. The private
 * constructor then only stores what bind found.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.NoChangingBackgroundTextInputLayout;

public final class FragmentNav5AccountChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText txtConfirmNewPassword;

  /**
   * Each text field and its layout are separate lookups and separate fields, so both ids must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final NoChangingBackgroundTextInputLayout txtConfirmNewPasswordLayout;

  @NonNull
  public final TextInputEditText txtLastPassword;

  @NonNull
  public final NoChangingBackgroundTextInputLayout txtLastPasswordLayout;

  @NonNull
  public final TextInputEditText txtNewPassword;

  @NonNull
  public final NoChangingBackgroundTextInputLayout txtNewPasswordLayout;

  private FragmentNav5AccountChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull TextInputEditText txtConfirmNewPassword,
      @NonNull NoChangingBackgroundTextInputLayout txtConfirmNewPasswordLayout,
      @NonNull TextInputEditText txtLastPassword,
      @NonNull NoChangingBackgroundTextInputLayout txtLastPasswordLayout,
      @NonNull TextInputEditText txtNewPassword,
      @NonNull NoChangingBackgroundTextInputLayout txtNewPasswordLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtConfirmNewPassword = txtConfirmNewPassword;
    this.txtConfirmNewPasswordLayout = txtConfirmNewPasswordLayout;
    this.txtLastPassword = txtLastPassword;
    this.txtLastPasswordLayout = txtLastPasswordLayout;
    this.txtNewPassword = txtNewPassword;
    this.txtNewPasswordLayout = txtNewPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater; parent, when given, only
    // shapes the layout parameters. Calling this with attachToParent true and a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_nav5_account_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav5AccountChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw and reports the id recorded just before it. When
    // all seven views are present, the block returns a new binding.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_confirm_new_password;
      TextInputEditText txtConfirmNewPassword = (TextInputEditText) rootView.findViewById(id);
      if (txtConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_confirm_new_password_layout;
      // The cast requires the view under this id to be a NoChangingBackgroundTextInputLayout or a
      // subclass of it; a view of any other class throws ClassCastException.
      NoChangingBackgroundTextInputLayout txtConfirmNewPasswordLayout = (NoChangingBackgroundTextInputLayout) rootView.findViewById(id);
      if (txtConfirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.txt_last_password;
      TextInputEditText txtLastPassword = (TextInputEditText) rootView.findViewById(id);
      if (txtLastPassword == null) {
        break missingId;
      }

      id = R.id.txt_last_password_layout;
      NoChangingBackgroundTextInputLayout txtLastPasswordLayout = (NoChangingBackgroundTextInputLayout) rootView.findViewById(id);
      if (txtLastPasswordLayout == null) {
        break missingId;
      }

      id = R.id.txt_new_password;
      TextInputEditText txtNewPassword = (TextInputEditText) rootView.findViewById(id);
      if (txtNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_new_password_layout;
      NoChangingBackgroundTextInputLayout txtNewPasswordLayout = (NoChangingBackgroundTextInputLayout) rootView.findViewById(id);
      if (txtNewPasswordLayout == null) {
        break missingId;
      }

      // Unlike the account binding, this binding casts the root to LinearLayout only here, after
      // all lookups, so a root of another type fails only after the ids have been checked.
      return new FragmentNav5AccountChangePasswordBinding((LinearLayout) rootView, btnOk,
          txtConfirmNewPassword, txtConfirmNewPasswordLayout, txtLastPassword,
          txtLastPasswordLayout, txtNewPassword, txtNewPasswordLayout);
    }
    // Reached only through a break; the resource name gives the message a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
