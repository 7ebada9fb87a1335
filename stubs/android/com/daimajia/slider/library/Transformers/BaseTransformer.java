// Stand-in for AndroidImageSlider (com.daimajia.slider), written for this project; not the library's code.
package com.daimajia.slider.library.Transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
