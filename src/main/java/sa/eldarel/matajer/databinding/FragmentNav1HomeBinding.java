/*
 * Binds the fragment_nav1_home layout: inflate creates the view tree, and bind resolves ten child
 * views by id, from the alpha view through the shimmer container, into the fields of a new holder.
 * Lookups run in a fixed order and stop at the first absent id, which is reported by resource name
 * in a NullPointerException. The parent field is not looked up; it is the root itself, so parent
 * and getRoot() refer to one object. Instances come only from bind, and every field is set once in
 * the private constructor.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav1HomeBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot(), with FrameLayout as its declared type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView bannerTxt;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout pageContent;

  /**
   * Same object as rootView, assigned by casting the root in bind rather than found with
   * findViewById.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentNav1HomeBinding(@NonNull FrameLayout rootView, @NonNull View alphaView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bannerLayout,
      @NonNull TextView bannerTxt, @NonNull ImageView closeButton,
      @NonNull TabLayout homeTabLayout, @NonNull FrameLayout layoutContent,
      @NonNull FrameLayout pageContent, @NonNull FrameLayout parent,
      @NonNull FrameLayout searchLayout, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.bannerTxt = bannerTxt;
    this.closeButton = closeButton;
    this.homeTabLayout = homeTabLayout;
    this.layoutContent = layoutContent;
    this.pageContent = pageContent;
    this.parent = parent;
    this.searchLayout = searchLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav1HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its XML
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav1HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, so bind receives the layout's own root rather
    // than the parent; attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_nav1_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav1HomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alphaView;
      View alphaView = rootView.findViewById(id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_txt;
      TextView bannerTxt = rootView.findViewById(id);
      if (bannerTxt == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.page_content;
      FrameLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      // Taken from the root itself. The cast runs before searchLayout and shimmer_view_container
      // are checked, so a non-FrameLayout root throws ClassCastException here even if those views
      // are missing.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.searchLayout;
      FrameLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentNav1HomeBinding((FrameLayout) rootView, alphaView, appBarLayout,
          bannerLayout, bannerTxt, closeButton, homeTabLayout, layoutContent, pageContent, parent,
          searchLayout, shimmerViewContainer);
    }
    // getResourceName yields a package:type/entry string, so a missing banner_txt would produce a
    // message ending in :id/banner_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
