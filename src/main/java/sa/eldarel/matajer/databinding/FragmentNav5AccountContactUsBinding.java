/*
 * Gives typed access to the views of the contact-us layout so callers need not look each one up by
 * id. Both inflate overloads build the tree from R.layout.fragment_nav5_account_contact_us and
 * pass its root to bind. bind looks up fourteen views in a fixed order, throws on the first one
 * that is absent, and only then calls the private constructor. Every field is final and set once,
 * so code that needs a different tree must inflate or bind again. The root has to be a
 * RelativeLayout, because bind casts it to one.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.NoChangingBackgroundTextInputLayout;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this class.
 */
public final class FragmentNav5AccountContactUsBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed only through getRoot, which returns it
   * with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout countryButton;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final NoChangingBackgroundTextInputLayout phoneLayout;

  @NonNull
  public final FrameLayout phoneView;

  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final TextInputEditText txtContent;

  @NonNull
  public final NoChangingBackgroundTextInputLayout txtContentLayout;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final NoChangingBackgroundTextInputLayout txtEmailLayout;

  @NonNull
  public final TextInputEditText txtName;

  @NonNull
  public final NoChangingBackgroundTextInputLayout txtNameLayout;

  /**
   * Private, so an instance comes only from bind, after every argument has been found and is
   * non-null.
   */
  private FragmentNav5AccountContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull Button btnSend, @NonNull LinearLayout countryButton,
      @NonNull TextInputEditText editPhone, @NonNull CircleImageView flagImg,
      @NonNull NoChangingBackgroundTextInputLayout phoneLayout, @NonNull FrameLayout phoneView,
      @NonNull TextView prefixTxt, @NonNull TextInputEditText txtContent,
      @NonNull NoChangingBackgroundTextInputLayout txtContentLayout,
      @NonNull TextInputEditText txtEmail,
      @NonNull NoChangingBackgroundTextInputLayout txtEmailLayout, @NonNull TextInputEditText txtName,
      @NonNull NoChangingBackgroundTextInputLayout txtNameLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.btnSend = btnSend;
    this.countryButton = countryButton;
    this.editPhone = editPhone;
    this.flagImg = flagImg;
    this.phoneLayout = phoneLayout;
    this.phoneView = phoneView;
    this.prefixTxt = prefixTxt;
    this.txtContent = txtContent;
    this.txtContentLayout = txtContentLayout;
    this.txtEmail = txtEmail;
    this.txtEmailLayout = txtEmailLayout;
    this.txtName = txtName;
    this.txtNameLayout = txtNameLayout;
  }

  /**
   * Returns the same view that was handed to bind; nothing is inflated or copied here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout parameters
   * against, so the root's layout attributes from the XML are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentNav5AccountContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is
    // forced off. The inflater then returns the layout's own root rather than the parent, and the
    // adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_nav5_account_contact_us, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so it stays in the parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it holds these ids. findViewById searches
   * the view and its descendants. Each result is cast to the type of the local it is assigned to,
   * so a view of another class under a matching id raises ClassCastException.
   */
  @NonNull
  public static FragmentNav5AccountContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks follow constructor-argument order, so when several views are absent only the
    // earliest is reported. For example, if arrowIcon is found and btn_send is not, the break
    // leaves id at R.id.btn_send and the remaining twelve ids are never looked up.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.countryButton;
      LinearLayout countryButton = rootView.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextInputEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.flagImg;
      CircleImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      NoChangingBackgroundTextInputLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneView;
      FrameLayout phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.prefixTxt;
      TextView prefixTxt = rootView.findViewById(id);
      if (prefixTxt == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextInputEditText txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_layout;
      NoChangingBackgroundTextInputLayout txtContentLayout = rootView.findViewById(id);
      if (txtContentLayout == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputEditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_layout;
      NoChangingBackgroundTextInputLayout txtEmailLayout = rootView.findViewById(id);
      if (txtEmailLayout == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextInputEditText txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name_layout;
      NoChangingBackgroundTextInputLayout txtNameLayout = rootView.findViewById(id);
      if (txtNameLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentNav5AccountContactUsBinding((RelativeLayout) rootView, arrowIcon, btnSend,
          countryButton, editPhone, flagImg, phoneLayout, phoneView, prefixTxt, txtContent,
          txtContentLayout, txtEmail, txtEmailLayout, txtName, txtNameLayout);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, such as one
    // ending in ":id/btn_send", for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that any instance of this class has all of its
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
