/*
 * Binds the sign-in fragment layout to typed view references. inflate turns the layout resource
 * into a view tree, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by resource id and passes them all to the private constructor. Lookups run one at
 * a time in a fixed order and stop at the first absent view, throwing with that id's resource
 * name. The included pin layout is wrapped in its own nested binding, built from the view found
 * under inputView.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.NoChangingBackgroundTextInputLayout;

/**
 * Holds one final, non-null reference per required view of fragment_sign_in, so callers read
 * fields instead of repeating findViewById; instances can only be produced through bind, directly
 * or via inflate.
 */
public final class FragmentSignInBinding implements ViewBinding {

  /**
   * The top-level view of the inflated tree; it stays private and is exposed only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup accountRadioGroup;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView arrowIcon2;

  @NonNull
  public final FrameLayout biometricLoginView;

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

  @NonNull
  public final LinearLayout countryButton;

  @NonNull
  public final LinearLayout countryButton2;

  @NonNull
  public final TextInputEditText editEmailAddress;

  @NonNull
  public final NoChangingBackgroundTextInputLayout editEmailLayout;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final RelativeLayout emailView;

  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final CircleImageView flagImg2;

  @NonNull
  public final NoChangingBackgroundTextInputLayout inputEmail;

  @NonNull
  public final NoChangingBackgroundTextInputLayout inputMobile;

  /**
   * Unlike the other fields this is a nested binding for the included pin layout, so the pin's
   * child views are reached through inputView's own fields rather than directly from this class.
   */
  @NonNull
  public final LayoutPinBinding inputView;

  @NonNull
  public final TextView lblForgetPassword;

  @NonNull
  public final TextView lblSignUp;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final FrameLayout mainEmailView;

  @NonNull
  public final FrameLayout mainPhoneView;

  @NonNull
  public final NoChangingBackgroundTextInputLayout nameLayout;

  @NonNull
  public final RelativeLayout nameView;

  @NonNull
  public final RelativeLayout passwordView;

  @NonNull
  public final LinearLayout phoneEmailView;

  @NonNull
  public final NoChangingBackgroundTextInputLayout phoneLayout;

  @NonNull
  public final TextView phoneSentTxt;

  @NonNull
  public final FrameLayout phoneView;

  @NonNull
  public final LinearLayout pinView;

  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final TextView prefixTxt2;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final LinearLayout registerNowView;

  @NonNull
  public final TextView resendBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final NoChangingBackgroundTextInputLayout testinputlayoutpassword;

  @NonNull
  public final LinearLayout top;

  /**
   * Private so every instance comes through bind, which has already confirmed each argument was
   * found; parameters follow the same order as the fields they are copied into.
   */
  private FragmentSignInBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup accountRadioGroup, @NonNull ImageView arrowIcon,
      @NonNull ImageView arrowIcon2, @NonNull FrameLayout biometricLoginView,
      @NonNull LinearLayout btnView, @NonNull TextView button, @NonNull ImageView closeButton,
      @NonNull TextView counter, @NonNull TextView counterLbl, @NonNull LinearLayout countryButton,
      @NonNull LinearLayout countryButton2, @NonNull TextInputEditText editEmailAddress,
      @NonNull NoChangingBackgroundTextInputLayout editEmailLayout,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editPassword,
      @NonNull TextInputEditText editPhone, @NonNull RelativeLayout emailView,
      @NonNull CircleImageView flagImg, @NonNull CircleImageView flagImg2,
      @NonNull NoChangingBackgroundTextInputLayout inputEmail,
      @NonNull NoChangingBackgroundTextInputLayout inputMobile, @NonNull LayoutPinBinding inputView,
      @NonNull TextView lblForgetPassword, @NonNull TextView lblSignUp, @NonNull TextView lblTitle,
      @NonNull FrameLayout mainEmailView, @NonNull FrameLayout mainPhoneView,
      @NonNull NoChangingBackgroundTextInputLayout nameLayout, @NonNull RelativeLayout nameView,
      @NonNull RelativeLayout passwordView, @NonNull LinearLayout phoneEmailView,
      @NonNull NoChangingBackgroundTextInputLayout phoneLayout, @NonNull TextView phoneSentTxt,
      @NonNull FrameLayout phoneView, @NonNull LinearLayout pinView, @NonNull TextView prefixTxt,
      @NonNull TextView prefixTxt2, @NonNull MaterialProgressBar progressBar,
      @NonNull RadioButton radioEmail, @NonNull RadioButton radioMobile,
      @NonNull LinearLayout registerNowView, @NonNull TextView resendBtn,
      @NonNull TextView subtitle,
      @NonNull NoChangingBackgroundTextInputLayout testinputlayoutpassword,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.accountRadioGroup = accountRadioGroup;
    this.arrowIcon = arrowIcon;
    this.arrowIcon2 = arrowIcon2;
    this.biometricLoginView = biometricLoginView;
    this.btnView = btnView;
    this.button = button;
    this.closeButton = closeButton;
    this.counter = counter;
    this.counterLbl = counterLbl;
    this.countryButton = countryButton;
    this.countryButton2 = countryButton2;
    this.editEmailAddress = editEmailAddress;
    this.editEmailLayout = editEmailLayout;
    this.editName = editName;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.emailView = emailView;
    this.flagImg = flagImg;
    this.flagImg2 = flagImg2;
    this.inputEmail = inputEmail;
    this.inputMobile = inputMobile;
    this.inputView = inputView;
    this.lblForgetPassword = lblForgetPassword;
    this.lblSignUp = lblSignUp;
    this.lblTitle = lblTitle;
    this.mainEmailView = mainEmailView;
    this.mainPhoneView = mainPhoneView;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
    this.passwordView = passwordView;
    this.phoneEmailView = phoneEmailView;
    this.phoneLayout = phoneLayout;
    this.phoneSentTxt = phoneSentTxt;
    this.phoneView = phoneView;
    this.pinView = pinView;
    this.prefixTxt = prefixTxt;
    this.prefixTxt2 = prefixTxt2;
    this.progressBar = progressBar;
    this.radioEmail = radioEmail;
    this.radioMobile = radioMobile;
    this.registerNowView = registerNowView;
    this.resendBtn = resendBtn;
    this.subtitle = subtitle;
    this.testinputlayoutpassword = testinputlayoutpassword;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root without any new lookup; it is the same object that was passed to
    // bind.
    return rootView;
  }

  /**
   * Overload with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, and adds the root manually
    // afterwards; passing the parent still lets the inflater build layout params suited to it, and
    // inflating this way returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id beneath rootView and fails fast on the first one that is
   * absent; rootView must be the layout's FrameLayout root, because the final constructor call
   * casts it.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the error path below still knows
    // which lookup failed.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out to the exception below,
    // and only a run in which all lookups succeed reaches the return at the end of the block.
    missingId: {
      // Example: if accountRadioGroup is found but arrowIcon is not, id holds R.id.arrowIcon when
      // the break fires, and the exception message names that resource rather than the first or
      // last id.
      id = R.id.accountRadioGroup;
      RadioGroup accountRadioGroup = rootView.findViewById(id);
      if (accountRadioGroup == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.arrowIcon2;
      ImageView arrowIcon2 = rootView.findViewById(id);
      if (arrowIcon2 == null) {
        break missingId;
      }

      id = R.id.biometricLoginView;
      FrameLayout biometricLoginView = rootView.findViewById(id);
      if (biometricLoginView == null) {
        break missingId;
      }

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

      id = R.id.countryButton;
      LinearLayout countryButton = rootView.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.countryButton2;
      LinearLayout countryButton2 = rootView.findViewById(id);
      if (countryButton2 == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      TextInputEditText editEmailAddress = rootView.findViewById(id);
      if (editEmailAddress == null) {
        break missingId;
      }

      // Several layout ids use underscores (edit_email_layout, edit_name, edit_password,
      // lbl_forgetPassword, lbl_SignUp) while the matching fields are camelCase; renaming an id in
      // the layout means changing the R.id reference here, not the field name.
      id = R.id.edit_email_layout;
      NoChangingBackgroundTextInputLayout editEmailLayout = rootView.findViewById(id);
      if (editEmailLayout == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPhone;
      TextInputEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.emailView;
      RelativeLayout emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.flagImg;
      CircleImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.flagImg2;
      CircleImageView flagImg2 = rootView.findViewById(id);
      if (flagImg2 == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      NoChangingBackgroundTextInputLayout inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      NoChangingBackgroundTextInputLayout inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      // Fetched as a plain View because it is wrapped in a nested binding rather than stored
      // directly; a missing inputView takes the same break path as every other lookup, with id
      // already set to R.id.inputView.
      id = R.id.inputView;
      View inputView = rootView.findViewById(id);
      LayoutPinBinding binding_inputView;
      if (inputView != null) {
        // The nested binding is built here, before the remaining lookups, so it is created even if
        // a later view turns out to be missing and the whole call throws.
        binding_inputView = LayoutPinBinding.bind(inputView);
      } else {
        break missingId;
      }

      id = R.id.lbl_forgetPassword;
      TextView lblForgetPassword = rootView.findViewById(id);
      if (lblForgetPassword == null) {
        break missingId;
      }

      id = R.id.lbl_SignUp;
      TextView lblSignUp = rootView.findViewById(id);
      if (lblSignUp == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.mainEmailView;
      FrameLayout mainEmailView = rootView.findViewById(id);
      if (mainEmailView == null) {
        break missingId;
      }

      id = R.id.mainPhoneView;
      FrameLayout mainPhoneView = rootView.findViewById(id);
      if (mainPhoneView == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      NoChangingBackgroundTextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      RelativeLayout nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.passwordView;
      RelativeLayout passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.phoneEmailView;
      LinearLayout phoneEmailView = rootView.findViewById(id);
      if (phoneEmailView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      NoChangingBackgroundTextInputLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneSentTxt;
      TextView phoneSentTxt = rootView.findViewById(id);
      if (phoneSentTxt == null) {
        break missingId;
      }

      id = R.id.phoneView;
      FrameLayout phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.pinView;
      LinearLayout pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.prefixTxt;
      TextView prefixTxt = rootView.findViewById(id);
      if (prefixTxt == null) {
        break missingId;
      }

      id = R.id.prefixTxt2;
      TextView prefixTxt2 = rootView.findViewById(id);
      if (prefixTxt2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioEmail;
      RadioButton radioEmail = rootView.findViewById(id);
      if (radioEmail == null) {
        break missingId;
      }

      id = R.id.radioMobile;
      RadioButton radioMobile = rootView.findViewById(id);
      if (radioMobile == null) {
        break missingId;
      }

      id = R.id.registerNowView;
      LinearLayout registerNowView = rootView.findViewById(id);
      if (registerNowView == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      TextView resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.testinputlayoutpassword;
      NoChangingBackgroundTextInputLayout testinputlayoutpassword = rootView.findViewById(id);
      if (testinputlayoutpassword == null) {
        break missingId;
      }

      // Last lookup in the sequence; reaching the return below means all required views, including
      // the nested pin layout, were found beneath this root.
      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter order, because neighbouring parameters often share a type (arrowIcon and
      // arrowIcon2, prefixTxt and prefixTxt2, radioEmail and radioMobile), so a swap would still
      // compile but bind the wrong views. The cast throws ClassCastException if rootView is not a
      // FrameLayout.
      return new FragmentSignInBinding((FrameLayout) rootView, accountRadioGroup, arrowIcon,
          arrowIcon2, biometricLoginView, btnView, button, closeButton, counter, counterLbl,
          countryButton, countryButton2, editEmailAddress, editEmailLayout, editName, editPassword,
          editPhone, emailView, flagImg, flagImg2, inputEmail, inputMobile, binding_inputView,
          lblForgetPassword, lblSignUp, lblTitle, mainEmailView, mainPhoneView, nameLayout,
          nameView, passwordView, phoneEmailView, phoneLayout, phoneSentTxt, phoneView, pinView,
          prefixTxt, prefixTxt2, progressBar, radioEmail, radioMobile, registerNowView, resendBtn,
          subtitle, testinputlayoutpassword, top);
    }
    // Converts the numeric id of the first missing view into its full resource name, in the
    // package:type/entry form returned by getResourceName, so the message ends in something like
    // id/arrowIcon instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a dedicated type, so code that
    // wants to handle a missing view must catch that exception; no partial binding is ever
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
