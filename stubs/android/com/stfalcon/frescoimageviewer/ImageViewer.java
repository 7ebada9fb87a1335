// Stand-in for FrescoImageViewer (com.github.stfalcon:frescoimageviewer), written for this project; not the library's code.
// A full-screen dialog paging through the images (loaded with Glide), with the overlay view on top.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageViewer {

    private final Dialog dialog;

    private ImageViewer(final Builder builder) {
        dialog = new Dialog(builder.context, builder.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        ViewPager pager = new ViewPager(builder.context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView, without the pinch zoom or swipe-down to dismiss
                // that the library's viewer has.
                ImageView imageView = new ImageView(container.getContext());
                Glide.with(container.getContext()).load(builder.images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.startPosition, false);
        FrameLayout root = new FrameLayout(builder.context);
        root.setBackgroundColor(builder.backgroundColor);
        root.addView(pager);
        root.addView(builder.overlayView);
        dialog.setContentView(root);
    }

    public void onDismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private final List<?> images;
        private int backgroundColor;
        private int startPosition;
        private boolean hideStatusBar;
        private View overlayView;

        public Builder(Context context, List<?> images) {
            this.context = context;
            this.images = images;
        }

        public Builder setBackgroundColorRes(int color) {
            backgroundColor = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder hideStatusBar(boolean hide) {
            hideStatusBar = hide;
            return this;
        }

        public Builder setOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
