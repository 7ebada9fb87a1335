package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.reviewAdapters.ReviewAdapter;
import sa.eldarel.matajer.databinding.FragmentReviewsBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.ProductDetails.ReviewHome;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// the store's reviews, page by page
public class ReviewsFragment extends MyCallBackBasicFragment {
    private ReviewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int page = 1, lastPage = 1;
    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentReviewsBinding binding = FragmentReviewsBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.rvReviews.setLayoutManager(layoutManager);
        adapter = new ReviewAdapter(getContext(), R.layout.row_revview_vertical, new ArrayList<>());
        binding.rvReviews.setAdapter(adapter);
        binding.rvReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isLoading && page < lastPage && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1)
                    getAllReviews(page + 1);
            }
        });
        pullToRefresh.setOnRefreshListener(() -> getAllReviews(1));
        getAllReviews(1);
        return binding.getRoot();
    }

    private void getAllReviews(int p) {
        isLoading = true;
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isConnected -> {
            if (!isConnected) {
                isLoading = false;
                stopShimmer();
                stopRefreshing();
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                return;
            }
            WebServiceFunctions.getAllReviews(p, getActivity(), new OnFetchDataListener() {
                @Override
                public void onSuccess(String result) {
                    Timber.d("getAllReviews %s", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("status")) {
                            page = p;
                            lastPage = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                            ArrayList<Object> reviews = new Gson().fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<ArrayList<ReviewHome>>() {
                            }.getType());
                            if (p == 1)
                                adapter.setData(reviews);
                            else
                                adapter.addAll(reviews);
                        } else {
                            Utility.showAlertDialog(getActivity(), jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        Timber.e(e, "error");
                    }
                    isLoading = false;
                    stopShimmer();
                    stopRefreshing();
                }

                @Override
                public void onFail(String error) {
                    isLoading = false;
                    stopShimmer();
                    stopRefreshing();
                    Utility.showAlertDialog(getActivity(), error);
                }
            });
        });
    }
}
