package sa.eldarel.matajer.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public class MyCallBackBasicFragment_ViewBinding implements Unbinder {
    private MyCallBackBasicFragment target;

    public MyCallBackBasicFragment_ViewBinding(MyCallBackBasicFragment target, View source) {
        this.target = target;

        target.shimmerFrameLayout = Utils.findOptionalViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.pullToRefresh = Utils.findOptionalViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCallBackBasicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shimmerFrameLayout = null;
        target.pullToRefresh = null;
    }
}
