/*
 * Holds typed references to the views of the under-construction screen so callers can reach them
 * without their own lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds twelve child views by id, casts the root to ConstraintLayout and builds the
 * immutable holder. bind can also be called on a view that was inflated elsewhere. No instance is
 * made unless every lookup succeeds, and getRoot returns the same root that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ActivityUnderConstructionBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView call;

  @NonNull
  public final CardView facebook;

  @NonNull
  public final ImageView footer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CardView insta;

  @NonNull
  public final CardView logo;

  @NonNull
  public final CardView snapchat;

  @NonNull
  public final LinearLayout socialButtonLayout;

  @NonNull
  public final TextView stopStoreTxt1;

  @NonNull
  public final TextView stopStoreTxt2;

  @NonNull
  public final CardView twitter;

  @NonNull
  public final CardView whatsapp;

  /**
   * Only bind calls this constructor, so every field is set from a lookup that succeeded and none
   * of them is null.
   */
  private ActivityUnderConstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView call, @NonNull CardView facebook, @NonNull ImageView footer,
      @NonNull ImageView imgLogo, @NonNull CardView insta, @NonNull CardView logo,
      @NonNull CardView snapchat, @NonNull LinearLayout socialButtonLayout,
      @NonNull TextView stopStoreTxt1, @NonNull TextView stopStoreTxt2, @NonNull CardView twitter,
      @NonNull CardView whatsapp) {
    this.rootView = rootView;
    this.call = call;
    this.facebook = facebook;
    this.footer = footer;
    this.imgLogo = imgLogo;
    this.insta = insta;
    this.logo = logo;
    this.snapchat = snapchat;
    this.socialButtonLayout = socialButtonLayout;
    this.stopStoreTxt1 = stopStoreTxt1;
    this.stopStoreTxt2 = stopStoreTxt2;
    this.twitter = twitter;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityUnderConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, then attaches it by hand when asked. When attachToParent
   * is true, parent must not be null, because it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityUnderConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. Parent still
    // supplies the layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_under_construction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order within rootView's tree. rootView must be the root of this
   * layout: the cast at the end throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityUnderConstructionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block ends in a return, so control reaches the code after it only through a
    // break, with id holding the resource that failed.
    missingId: {
      id = R.id.call;
      CardView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.facebook;
      CardView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.footer;
      ImageView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.insta;
      CardView insta = rootView.findViewById(id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.logo;
      CardView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.snapchat;
      CardView snapchat = rootView.findViewById(id);
      if (snapchat == null) {
        break missingId;
      }

      id = R.id.social_button_layout;
      LinearLayout socialButtonLayout = rootView.findViewById(id);
      if (socialButtonLayout == null) {
        break missingId;
      }

      id = R.id.stop_store_txt1;
      TextView stopStoreTxt1 = rootView.findViewById(id);
      if (stopStoreTxt1 == null) {
        break missingId;
      }

      id = R.id.stop_store_txt2;
      TextView stopStoreTxt2 = rootView.findViewById(id);
      if (stopStoreTxt2 == null) {
        break missingId;
      }

      id = R.id.twitter;
      CardView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      CardView whatsapp = rootView.findViewById(id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so the constructor never receives
      // a null view.
      return new ActivityUnderConstructionBinding((ConstraintLayout) rootView, call, facebook,
          footer, imgLogo, insta, logo, snapchat, socialButtonLayout, stopStoreTxt1, stopStoreTxt2,
          twitter, whatsapp);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the
    // whatsapp view is absent, id is still R.id.whatsapp and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
