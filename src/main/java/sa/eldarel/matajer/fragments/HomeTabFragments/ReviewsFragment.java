/*
 * Shows paged reviews from WebServiceFunctions.getAllReviews in a vertical list drawn by
 * ReviewAdapter. Page 1 is loaded on creation and on pull-to-refresh and replaces the adapter's
 * data. Later pages are requested once the last row is visible, and they are appended. page,
 * lastPage and isLoading are shared by the scroll listener and getAllReviews.
 */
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

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.reviewAdapters.ReviewAdapter;
import sa.eldarel.matajer.databinding.FragmentReviewsBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.ProductDetails.ReviewHome;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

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
                // For example, with 20 rows on page 1 of 3, page 2 is requested once position 19
                // is visible and nothing is loading; at page 3 of 3, scrolling requests nothing.
                if (!isLoading && page < lastPage && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1)
                    getAllReviews(page + 1);
            }
        });
        pullToRefresh.setOnRefreshListener(() -> getAllReviews(1));
        getAllReviews(1);
        return binding.getRoot();
    }

    private void getAllReviews(int p) {
        // Cleared only by the last lambda given to askStore; until then, scrolling starts no load.
        isLoading = true;
        askStore(listener -> WebServiceFunctions.getAllReviews(p, getActivity(), listener), answer -> {
            page = p;
            lastPage = answer.getJSONObject("pagination_data").getInt("lastPage");
            // The TypeToken makes Gson build ReviewHome items, though the variable is declared as
            // a list of Object.
            ArrayList<Object> reviews = new Gson().fromJson(answer.getJSONArray("items").toString(), new TypeToken<ArrayList<ReviewHome>>() {
            }.getType());
            // A refresh drops all earlier pages; later pages are added to the end.
            if (p == 1)
                adapter.setData(reviews);
            else
                adapter.addAll(reviews);
        }, () -> isLoading = false);
    }
}
