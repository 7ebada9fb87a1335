package sa.eldarel.matajer.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.BaseFragment;

public class MyCallBackBasicFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout shimmerFrameLayout;
    @Nullable
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @Nullable
    @BindView(R.id.layout_no_internet)
    public ConstraintLayout layoutNoInternet;
    @Nullable
    @BindView(R.id.end_of_products_tv)
    public TextView end_of_products_tv;
    public MaterialProgressBar materialProgressBar;
    public Dialog progressDialog;
    protected CallBackListener callBackListener;

    public interface CallBackListener {
        void onCallBack(int TYPE, Object data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CallBackListener) {
            callBackListener = (CallBackListener) context;
        }
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void showDialog() {
        progressDialog = new Dialog(getActivity(), R.style.progressTheme);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void stopShimmer() {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    public void startRefreshing() {
        pullToRefresh.setRefreshing(true);
    }

    public void stopRefreshing() {
        pullToRefresh.setRefreshing(false);
    }
}
