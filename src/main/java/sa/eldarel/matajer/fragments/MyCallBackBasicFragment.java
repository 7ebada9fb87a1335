/*
 * Base fragment for screens that load data from the store. It keeps optional loading views, a
 * blocking progress dialog and the host activity as a callback listener. askStore ties these
 * together: it checks the connection, lets the caller send the request with a listener, and parses
 * the JSON answer. In every outcome of the connection check and of the request, it runs the
 * caller's done step and then stops the shimmer and the pull-to-refresh. Subclasses may fill the
 * view fields themselves instead of through ButterKnife, and the stop helpers then act on those
 * views.
 */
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

import java.util.function.Consumer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.BaseFragment;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class MyCallBackBasicFragment extends BaseFragment {

    /**
     * All four bound views are optional: the binder leaves a field null when the layout has no
     * view with that id, so each helper below checks for null before touching it.
     */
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
    /**
     * Set in onAttach only when the host context implements CallBackListener; otherwise it stays
     * null, so callers of getCallBackListener must check for null.
     */
    protected CallBackListener callBackListener;

    public interface CallBackListener {
        void onCallBack(int TYPE, Object data);
    }

    // what a screen does with an answer of the store whose status is true
    public interface StoreAnswer {
        void onAnswer(JSONObject answer) throws Exception;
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
        // Each call builds a new dialog and overwrites the field, so dismissDialog reaches only
        // the latest one; pair each showDialog with one dismissDialog.
        progressDialog = new Dialog(getActivity(), R.style.progressTheme);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.show();
        // Not cancelable, so the back key and outside touches leave it open; only dismissDialog
        // closes it.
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
            // Set to GONE rather than only stopped, so the placeholder no longer takes layout
            // space.
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    public void startRefreshing() {
        if (pullToRefresh != null) {
            pullToRefresh.setRefreshing(true);
        }
    }

    public void stopRefreshing() {
        if (pullToRefresh != null) {
            pullToRefresh.setRefreshing(false);
        }
    }

    // Asks the store when connected (call sends the request with the listener it is given) and hands a good answer
    // to onAnswer; shows the store's message, the failure or the lost connection otherwise. Either way done runs and
    // the shimmer and pull-to-refresh stop.
    protected void askStore(Consumer<OnFetchDataListener> call, StoreAnswer onAnswer, Runnable done) {
        // The check answers through a callback, and the request is sent only on a true result, so
        // call is never invoked without a connection.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isConnected -> {
            if (!isConnected) {
                stopLoading(done);
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                return;
            }
            call.accept(new OnFetchDataListener() {
                @Override
                public void onSuccess(String result) {
                    Timber.d("askStore %s", result);
                    try {
                        JSONObject answer = new JSONObject(result);
                        // A false status shows the server's message. An exception in parsing or
                        // thrown by onAnswer is logged and swallowed, and loading still stops
                        // below.
                        if (answer.getBoolean("status"))
                            onAnswer.onAnswer(answer);
                        else
                            Utility.showAlertDialog(getActivity(), answer.getString("message"));
                    } catch (Exception e) {
                        Timber.e(e, "error");
                    }
                    stopLoading(done);
                }

                @Override
                public void onFail(String error) {
                    // The failure text is shown as given, after done has run and the loading views
                    // have stopped.
                    stopLoading(done);
                    Utility.showAlertDialog(getActivity(), error);
                }
            });
        });
    }

    private void stopLoading(Runnable done) {
        // done runs first, before the shimmer and refresh views stop, and it runs once for each
        // outcome of askStore.
        done.run();
        stopShimmer();
        stopRefreshing();
    }
}
