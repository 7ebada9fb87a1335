/*
 * Binds R.layout.fragment_full_image: its FrameLayout root and five child views found by ID, held
 * in final fields. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first ID it cannot find.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentFullImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView imageFull;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed only as View, so a view of any class with this ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  private FragmentFullImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull ImageView imageFull, @NonNull ProgressBar progress, @NonNull View reverse,
      @NonNull View skip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageFull = imageFull;
    this.progress = progress;
    this.reverse = reverse;
    this.skip = skip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in the order btn_close, image_full, progress, reverse, skip, and the first one
    // missing is the one reported.
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = (FrameLayout) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image_full;
      ImageView imageFull = (ImageView) rootView.findViewById(id);
      if (imageFull == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reverse;
      // There is no cast here, so unlike the views above, reverse and skip cannot cause a
      // ClassCastException; a null result still ends binding.
      View reverse = rootView.findViewById(id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // Only the root cast remains at this point, and it throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentFullImageBinding((FrameLayout) rootView, btnClose, imageFull, progress,
          reverse, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
