/*
 * Holds typed references to the views of the fragment_nav5_account layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and bind can also be called directly on a
 * root that was inflated elsewhere. bind looks up each listed id under the root in a fixed order.
 * Only when all of them are found does it call the private constructor, which stores each view in
 * a final field. The first id that cannot be found stops the search and is reported by resource
 * name in a NullPointerException, so a partly filled binding is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set at that point, so a binding refers to the same view objects for its whole life.
 */
public final class FragmentNav5AccountBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot. It is the same object as container,
   * because bind takes both from the same root view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView badgeNotificationCount;

  @NonNull
  public final LinearLayout certificationView;

  /**
   * This field has no id lookup of its own: bind casts the root view itself, so this field and
   * rootView point at one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgNavIcon;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgSnap;

  @NonNull
  public final ImageView imgTiktok;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final LinearLayout layoutAddresses;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutOrders;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutSignIn;

  @NonNull
  public final LinearLayout layoutUserFrom;

  @NonNull
  public final TextView lblContactUs;

  @NonNull
  public final TextView lblMyAccount;

  @NonNull
  public final TextView lblNavTitle;

  @NonNull
  public final TextView lblPages;

  @NonNull
  public final TextView lblUserFrom;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final TextView lblWelcom;

  @NonNull
  public final ImageView ma3roofLogo;

  @NonNull
  public final RecyclerView navMoreRecycle1;

  @NonNull
  public final RecyclerView navMoreRecycle2;

  @NonNull
  public final RecyclerView navPagesRecycle;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvComRegLbl;

  @NonNull
  public final TextView tvComRegValue;

  @NonNull
  public final TextView tvTaxNumLbl;

  @NonNull
  public final TextView tvTaxNumValue;

  @NonNull
  public final ImageView unreadIv;

  @NonNull
  public final ConstraintLayout viewComReg;

  @NonNull
  public final ConstraintLayout viewTaxNum;

  /**
   * The constructor only stores its arguments and does no lookups or checks, so the non-null
   * fields depend on bind having checked every view first. Many parameters share a type, such as
   * the ten ImageViews, so swapping two arguments would still compile and silently bind the wrong
   * views.
   */
  private FragmentNav5AccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView badgeNotificationCount, @NonNull LinearLayout certificationView,
      @NonNull NestedScrollView container, @NonNull ImageView imgFb, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon2, @NonNull ImageView imgInsta, @NonNull ImageView imgNavIcon,
      @NonNull ImageView imgNotifications, @NonNull ImageView imgSettings,
      @NonNull ImageView imgSnap, @NonNull ImageView imgTiktok, @NonNull ImageView imgTwitter,
      @NonNull LinearLayout layoutAddresses, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutOrders, @NonNull LinearLayout layoutSettings,
      @NonNull LinearLayout layoutSignIn, @NonNull LinearLayout layoutUserFrom,
      @NonNull TextView lblContactUs, @NonNull TextView lblMyAccount, @NonNull TextView lblNavTitle,
      @NonNull TextView lblPages, @NonNull TextView lblUserFrom, @NonNull TextView lblUserName,
      @NonNull TextView lblWelcom, @NonNull ImageView ma3roofLogo,
      @NonNull RecyclerView navMoreRecycle1, @NonNull RecyclerView navMoreRecycle2,
      @NonNull RecyclerView navPagesRecycle, @NonNull TextView tvCertification,
      @NonNull TextView tvComRegLbl, @NonNull TextView tvComRegValue,
      @NonNull TextView tvTaxNumLbl, @NonNull TextView tvTaxNumValue, @NonNull ImageView unreadIv,
      @NonNull ConstraintLayout viewComReg, @NonNull ConstraintLayout viewTaxNum) {
    this.rootView = rootView;
    this.badgeNotificationCount = badgeNotificationCount;
    this.certificationView = certificationView;
    this.container = container;
    this.imgFb = imgFb;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgInsta = imgInsta;
    this.imgNavIcon = imgNavIcon;
    this.imgNotifications = imgNotifications;
    this.imgSettings = imgSettings;
    this.imgSnap = imgSnap;
    this.imgTiktok = imgTiktok;
    this.imgTwitter = imgTwitter;
    this.layoutAddresses = layoutAddresses;
    this.layoutLogout = layoutLogout;
    this.layoutOrders = layoutOrders;
    this.layoutSettings = layoutSettings;
    this.layoutSignIn = layoutSignIn;
    this.layoutUserFrom = layoutUserFrom;
    this.lblContactUs = lblContactUs;
    this.lblMyAccount = lblMyAccount;
    this.lblNavTitle = lblNavTitle;
    this.lblPages = lblPages;
    this.lblUserFrom = lblUserFrom;
    this.lblUserName = lblUserName;
    this.lblWelcom = lblWelcom;
    this.ma3roofLogo = ma3roofLogo;
    this.navMoreRecycle1 = navMoreRecycle1;
    this.navMoreRecycle2 = navMoreRecycle2;
    this.navPagesRecycle = navPagesRecycle;
    this.tvCertification = tvCertification;
    this.tvComRegLbl = tvComRegLbl;
    this.tvComRegValue = tvComRegValue;
    this.tvTaxNumLbl = tvTaxNumLbl;
    this.tvTaxNumValue = tvTaxNumValue;
    this.unreadIv = unreadIv;
    this.viewComReg = viewComReg;
    this.viewTaxNum = viewTaxNum;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scrolling methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the inflater has nothing to build
   * layout parameters from, so the root's own layout_ attributes take effect only once something
   * adds it to a parent.
   */
  @NonNull
  public static FragmentNav5AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and any attaching is done afterwards by addView.
   * Passing parent still lets the inflater create layout parameters that suit that parent.
   */
  @NonNull
  public static FragmentNav5AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav5_account, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView and searches only the inflated root, not the rest of parent,
    // so other views in parent can never be picked up by mistake.
    return bind(root);
  }

  /**
   * Works on any view that is the root of this layout. A root that is not a NestedScrollView fails
   * the cast with ClassCastException, not with the NullPointerException used for missing ids.
   */
  @NonNull
  public static FragmentNav5AccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this labelled block and falls through to the throw below, with id still
    // holding the id that failed; reaching the return is the only way out without an exception.
    // For example, if img_fb were missing, the checks for badge_notification_count and
    // certificationView pass, the img_fb check breaks, and the message names img_fb.
    missingId: {
      id = R.id.badge_notification_count;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id. The cast only checks the type, and throws ClassCastException if the view found has
      // another class.
      TextView badgeNotificationCount = (TextView) rootView.findViewById(id);
      if (badgeNotificationCount == null) {
        break missingId;
      }

      id = R.id.certificationView;
      LinearLayout certificationView = (LinearLayout) rootView.findViewById(id);
      if (certificationView == null) {
        break missingId;
      }

      // This step has no lookup and no null check. Because the cast comes this early, a root of
      // the wrong type fails here, before any of the later lookups run.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.img_fb;
      ImageView imgFb = (ImageView) rootView.findViewById(id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.img_icon1;
      ImageView imgIcon1 = (ImageView) rootView.findViewById(id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon2;
      ImageView imgIcon2 = (ImageView) rootView.findViewById(id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.img_insta;
      ImageView imgInsta = (ImageView) rootView.findViewById(id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.img_nav_icon;
      ImageView imgNavIcon = (ImageView) rootView.findViewById(id);
      if (imgNavIcon == null) {
        break missingId;
      }

      id = R.id.img_notifications;
      ImageView imgNotifications = (ImageView) rootView.findViewById(id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = (ImageView) rootView.findViewById(id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_snap;
      ImageView imgSnap = (ImageView) rootView.findViewById(id);
      if (imgSnap == null) {
        break missingId;
      }

      id = R.id.img_tiktok;
      ImageView imgTiktok = (ImageView) rootView.findViewById(id);
      if (imgTiktok == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = (ImageView) rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      // Each layout_ lookup below expects a LinearLayout. If the layout XML changes the container
      // class for any of these ids, bind throws ClassCastException.
      id = R.id.layout_addresses;
      LinearLayout layoutAddresses = (LinearLayout) rootView.findViewById(id);
      if (layoutAddresses == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = (LinearLayout) rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_orders;
      LinearLayout layoutOrders = (LinearLayout) rootView.findViewById(id);
      if (layoutOrders == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = (LinearLayout) rootView.findViewById(id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      LinearLayout layoutSignIn = (LinearLayout) rootView.findViewById(id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.layout_user_from;
      LinearLayout layoutUserFrom = (LinearLayout) rootView.findViewById(id);
      if (layoutUserFrom == null) {
        break missingId;
      }

      id = R.id.lbl_contactUs;
      TextView lblContactUs = (TextView) rootView.findViewById(id);
      if (lblContactUs == null) {
        break missingId;
      }

      id = R.id.lbl_myAccount;
      TextView lblMyAccount = (TextView) rootView.findViewById(id);
      if (lblMyAccount == null) {
        break missingId;
      }

      id = R.id.lbl_nav_title;
      TextView lblNavTitle = (TextView) rootView.findViewById(id);
      if (lblNavTitle == null) {
        break missingId;
      }

      id = R.id.lbl_pages;
      TextView lblPages = (TextView) rootView.findViewById(id);
      if (lblPages == null) {
        break missingId;
      }

      id = R.id.lbl_user_from;
      TextView lblUserFrom = (TextView) rootView.findViewById(id);
      if (lblUserFrom == null) {
        break missingId;
      }

      id = R.id.lbl_userName;
      TextView lblUserName = (TextView) rootView.findViewById(id);
      if (lblUserName == null) {
        break missingId;
      }

      id = R.id.lbl_welcom;
      TextView lblWelcom = (TextView) rootView.findViewById(id);
      if (lblWelcom == null) {
        break missingId;
      }

      id = R.id.ma3roof_logo;
      ImageView ma3roofLogo = (ImageView) rootView.findViewById(id);
      if (ma3roofLogo == null) {
        break missingId;
      }

      // These three RecyclerView lookups only fetch the views. No adapter or layout manager is
      // attached here, so that setup belongs to whoever uses the binding.
      id = R.id.nav_more_recycle1;
      RecyclerView navMoreRecycle1 = (RecyclerView) rootView.findViewById(id);
      if (navMoreRecycle1 == null) {
        break missingId;
      }

      id = R.id.nav_more_recycle2;
      RecyclerView navMoreRecycle2 = (RecyclerView) rootView.findViewById(id);
      if (navMoreRecycle2 == null) {
        break missingId;
      }

      id = R.id.nav_pages_recycle;
      RecyclerView navPagesRecycle = (RecyclerView) rootView.findViewById(id);
      if (navPagesRecycle == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      TextView tvCertification = (TextView) rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvComRegLbl;
      TextView tvComRegLbl = (TextView) rootView.findViewById(id);
      if (tvComRegLbl == null) {
        break missingId;
      }

      id = R.id.tvComRegValue;
      TextView tvComRegValue = (TextView) rootView.findViewById(id);
      if (tvComRegValue == null) {
        break missingId;
      }

      id = R.id.tvTaxNumLbl;
      TextView tvTaxNumLbl = (TextView) rootView.findViewById(id);
      if (tvTaxNumLbl == null) {
        break missingId;
      }

      id = R.id.tvTaxNumValue;
      TextView tvTaxNumValue = (TextView) rootView.findViewById(id);
      if (tvTaxNumValue == null) {
        break missingId;
      }

      id = R.id.unread_iv;
      ImageView unreadIv = (ImageView) rootView.findViewById(id);
      if (unreadIv == null) {
        break missingId;
      }

      // The last two lookups expect ConstraintLayout. viewTaxNum is the final check, so once it
      // passes, every field is known to be non-null.
      id = R.id.viewComReg;
      ConstraintLayout viewComReg = (ConstraintLayout) rootView.findViewById(id);
      if (viewComReg == null) {
        break missingId;
      }

      id = R.id.viewTaxNum;
      ConstraintLayout viewTaxNum = (ConstraintLayout) rootView.findViewById(id);
      if (viewTaxNum == null) {
        break missingId;
      }

      // The views are passed by position, so this argument list must stay in step with the
      // constructor's parameter order whenever a view is added or removed.
      return new FragmentNav5AccountBinding((NestedScrollView) rootView, badgeNotificationCount,
          certificationView, container, imgFb, imgIcon1, imgIcon2, imgInsta, imgNavIcon,
          imgNotifications, imgSettings, imgSnap, imgTiktok, imgTwitter, layoutAddresses,
          layoutLogout, layoutOrders, layoutSettings, layoutSignIn, layoutUserFrom, lblContactUs,
          lblMyAccount, lblNavTitle, lblPages, lblUserFrom, lblUserName, lblWelcom, ma3roofLogo,
          navMoreRecycle1, navMoreRecycle2, navPagesRecycle, tvCertification, tvComRegLbl,
          tvComRegValue, tvTaxNumLbl, tvTaxNumValue, unreadIv, viewComReg, viewTaxNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException, never returned as null, so a caller never
    // receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
