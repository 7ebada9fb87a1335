/*
 * Binds and clears MyCallBackBasicFragment's four optional views for ButterKnife. The constructor
 * looks up each id in the source view and stores the result in the target's field, or null when
 * the id is absent. unbind sets those fields back to null.
 */
package sa.eldarel.matajer.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public class MyCallBackBasicFragment_ViewBinding implements Unbinder {
    private MyCallBackBasicFragment target;

    public MyCallBackBasicFragment_ViewBinding(MyCallBackBasicFragment target, View source) {
        this.target = target;

        // Optional lookups, so a layout without a shimmer, refresh view, no-internet layout or end
        // label still binds.
        target.shimmerFrameLayout = Utils.findOptionalViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.pullToRefresh = Utils.findOptionalViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.layoutNoInternet = Utils.findOptionalViewAsType(source, R.id.layout_no_internet, "field 'layoutNoInternet'", ConstraintLayout.class);
        target.end_of_products_tv = Utils.findOptionalViewAsType(source, R.id.end_of_products_tv, "field 'end_of_products_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCallBackBasicFragment target = this.target;
        // unbind may run only once; target doubles as the bound flag, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shimmerFrameLayout = null;
        target.pullToRefresh = null;
        target.layoutNoInternet = null;
        target.end_of_products_tv = null;
    }
}
