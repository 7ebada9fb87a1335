/*
 * Wraps an inflated row_image layout, a FrameLayout holding a photo and a loading spinner, in
 * typed fields. Both inflate overloads end in bind, which looks up each child by id and throws
 * before construction if one is missing, so a returned instance never holds a null view.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowImageBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ImageView imgPhoto;

  public final ProgressBar progressImgLoader;

  private RowImageBinding(FrameLayout rootView, ImageView imgPhoto,
      ProgressBar progressImgLoader) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.progressImgLoader = progressImgLoader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RowImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while attaching stays manual below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowImageBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.progress_img_loader;
      ProgressBar progressImgLoader = rootView.findViewById(id);
      if (progressImgLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new RowImageBinding((FrameLayout) rootView, imgPhoto, progressImgLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
