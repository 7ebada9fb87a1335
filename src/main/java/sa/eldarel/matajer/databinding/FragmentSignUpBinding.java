/*
 * View binding for the fragment_sign_up layout that finds the twelve required child views once and
 * exposes them as non-null final fields. inflate builds the view tree and passes it to bind, which
 * is also the entry point for a view that is already inflated. bind checks each id in turn and
 * throws if one is absent, so a holder of this class never sees a null field.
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

import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The inflated layout root, which bind requires to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView btnCondations;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout countryButton;

  @NonNull
  public final TextInputEditText editEmailAddress;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentSignUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView btnCondations, @NonNull TextView btnSignUp, @NonNull ImageView closeButton,
      @NonNull LinearLayout countryButton, @NonNull TextInputEditText editEmailAddress,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editPassword,
      @NonNull TextInputEditText editPhone, @NonNull CircleImageView flagImg,
      @NonNull TextView prefixTxt, @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.btnCondations = btnCondations;
    this.btnSignUp = btnSignUp;
    this.closeButton = closeButton;
    this.countryButton = countryButton;
    this.editEmailAddress = editEmailAddress;
    this.editName = editName;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.flagImg = flagImg;
    this.prefixTxt = prefixTxt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so the value returned wraps the inflated
    // root rather than the parent. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids; findViewById searches at any depth under
   * rootView.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so when a check breaks out of the
    // labeled block, id names the first missing view in this order.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.btn_condations;
      TextView btnCondations = rootView.findViewById(id);
      if (btnCondations == null) {
        break missingId;
      }

      id = R.id.btn_signUp;
      TextView btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countryButton;
      LinearLayout countryButton = rootView.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      TextInputEditText editEmailAddress = rootView.findViewById(id);
      if (editEmailAddress == null) {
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

      id = R.id.flagImg;
      CircleImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.prefixTxt;
      TextView prefixTxt = rootView.findViewById(id);
      if (prefixTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentSignUpBinding((FrameLayout) rootView, arrowIcon, btnCondations, btnSignUp,
          closeButton, countryButton, editEmailAddress, editName, editPassword, editPhone, flagImg,
          prefixTxt, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
