/*
 * Binds the sixteen views of the my-profile layout into final public fields on an object whose
 * root is a LinearLayout. Both inflate overloads inflate R.layout.fragment_nav5_account_my_profile
 * and pass the root to bind. bind finds each view by id in a fixed order and builds the object
 * only when every lookup succeeds. If any view is missing, it throws with the resource name of the
 * first missing id. Field types come from the assignments in bind, so several fields are plain
 * LinearLayout containers.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

/**
 * Any code that accepts a ViewBinding can use this class, since the interface only requires
 * getRoot.
 */
public final class FragmentNav5AccountMyProfileBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteAccountBtn;

  @NonNull
  public final ImageView imgNavIcon2;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout layoutDOB;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutFname;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutLname;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView lblDOB;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFname;

  @NonNull
  public final TextView lblGender;

  @NonNull
  public final TextView lblLname;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblNavTitle2;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentNav5AccountMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteAccountBtn, @NonNull ImageView imgNavIcon2,
      @NonNull LinearLayout layoutChangePassword, @NonNull LinearLayout layoutDOB,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutFname,
      @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutLname,
      @NonNull LinearLayout layoutMobile, @NonNull TextView lblDOB, @NonNull TextView lblEmail,
      @NonNull TextView lblFname, @NonNull TextView lblGender, @NonNull TextView lblLname,
      @NonNull TextView lblMobile, @NonNull TextView lblNavTitle2) {
    this.rootView = rootView;
    this.deleteAccountBtn = deleteAccountBtn;
    this.imgNavIcon2 = imgNavIcon2;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDOB = layoutDOB;
    this.layoutEmail = layoutEmail;
    this.layoutFname = layoutFname;
    this.layoutGender = layoutGender;
    this.layoutLname = layoutLname;
    this.layoutMobile = layoutMobile;
    this.lblDOB = lblDOB;
    this.lblEmail = lblEmail;
    this.lblFname = lblFname;
    this.lblGender = lblGender;
    this.lblLname = lblLname;
    this.lblMobile = lblMobile;
    this.lblNavTitle2 = lblNavTitle2;
  }

  /**
   * Returns the view that bind received, with no new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is left detached, and its XML layout attributes have
   * no container to be applied against.
   */
  @NonNull
  public static FragmentNav5AccountMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way the inflater returns the layout's root instead
    // of the parent, while a non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_nav5_account_my_profile, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException. Because the add
    // comes before bind, a later bind failure leaves the root inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view and everything below it. Each lookup's result takes the type of its
   * target local, so a view of an incompatible class under one of these ids throws
   * ClassCastException instead of binding.
   */
  @NonNull
  public static FragmentNav5AccountMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every search, and lookups stop at the first miss. For example, if
    // deleteAccountBtn and img_nav_icon_2 exist but layout_change_password does not, the exception
    // names layout_change_password, and the thirteen later ids are never searched.
    missingId: {
      id = R.id.deleteAccountBtn;
      LinearLayout deleteAccountBtn = rootView.findViewById(id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.img_nav_icon_2;
      ImageView imgNavIcon2 = rootView.findViewById(id);
      if (imgNavIcon2 == null) {
        break missingId;
      }

      id = R.id.layout_change_password;
      LinearLayout layoutChangePassword = rootView.findViewById(id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_DOB;
      LinearLayout layoutDOB = rootView.findViewById(id);
      if (layoutDOB == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_fname;
      LinearLayout layoutFname = rootView.findViewById(id);
      if (layoutFname == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      LinearLayout layoutGender = rootView.findViewById(id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_lname;
      LinearLayout layoutLname = rootView.findViewById(id);
      if (layoutLname == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.lbl_DOB;
      TextView lblDOB = rootView.findViewById(id);
      if (lblDOB == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = rootView.findViewById(id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_fname;
      TextView lblFname = rootView.findViewById(id);
      if (lblFname == null) {
        break missingId;
      }

      id = R.id.lbl_gender;
      TextView lblGender = rootView.findViewById(id);
      if (lblGender == null) {
        break missingId;
      }

      id = R.id.lbl_lname;
      TextView lblLname = rootView.findViewById(id);
      if (lblLname == null) {
        break missingId;
      }

      id = R.id.lbl_mobile;
      TextView lblMobile = rootView.findViewById(id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lbl_nav_title_2;
      TextView lblNavTitle2 = rootView.findViewById(id);
      if (lblNavTitle2 == null) {
        break missingId;
      }

      // Runs only after all sixteen views were found. Casting the root fails with
      // ClassCastException unless it is a LinearLayout.
      return new FragmentNav5AccountMyProfileBinding((LinearLayout) rootView, deleteAccountBtn,
          imgNavIcon2, layoutChangePassword, layoutDOB, layoutEmail, layoutFname, layoutGender,
          layoutLname, layoutMobile, lblDOB, lblEmail, lblFname, lblGender, lblLname, lblMobile,
          lblNavTitle2);
    }
    // getResourceName gives the package:type/entry form of the id, which is more readable in a
    // stack trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; callers get either a complete object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
