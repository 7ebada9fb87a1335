/*
 * Fetches the user's product ratings from the web service and shows them in a vertical list, or
 * shows an empty-state layout when there are none. onCreateView binds the views, wires the
 * reconnect button and pull-to-refresh, then starts the first load. Every load path (first load,
 * refresh, reconnect) goes through getRatings. getRatings checks connectivity, parses the JSON
 * reply into allUserReview and hands off to setupData, which picks between the list and the empty
 * layout. Tapping a row sends code 41 with the rated product's id to the callback listener.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.adapters.reviewAdapters.MyReviewAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.ProductDetails.Review;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class MyReviewsFragment extends MyCallBackBasicFragment
{
    /**
     * Root view inflated in onCreateView; every findViewById in this class searches it, so it must
     * be set before the setup methods run.
     */
    View fragment;
    private RecyclerView rvReviews;
    private LinearLayout layoutNoReviews;

    // vars
    private ArrayList<Review> allUserReview = new ArrayList<>();

    /**
     * Hidden while a reconnect request is pending or when offline, and made visible again only
     * after a response with status true.
     */
    FrameLayout pageContent;
    ConstraintLayout layoutNoInternet;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The instanceof test keeps the cast from failing when the host is another activity; the
        // toolbar is shown only while MainActivity's mIsRunning flag is set.
        if (getActivity() != null && getActivity() instanceof MainActivity)
            if (((MainActivity) getActivity()).mIsRunning)
                ((MainActivity) getActivity()).showToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragment = inflater.inflate(R.layout.fragment_nav5_account_my_reviews, container, false);

        layoutNoReviews = fragment.findViewById(R.id.layout_no_reviews);
        rvReviews = fragment.findViewById(R.id.rv_reviews);

        // Inherited field; it is assigned before getRatings runs because every result path of
        // getRatings calls stopShimmer().
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);

        // Must run before getRatings, whose callbacks set the visibility of pageContent and
        // layoutNoInternet, which are looked up here.
        setupInternetConnection();
        setupPullToRefresh();
        getRatings(1);
        return fragment;
    }

    /**
     * setup the pull to refresh and the action of it
     */
    private void setupPullToRefresh() {
        final SwipeRefreshLayout pullToRefresh = fragment.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //stop the animation of reload
                pullToRefresh.setRefreshing(false);
                //send get request to get the user's ratings
                getRatings(1);
            }
        });
    }

    /**
     * A size of 0 shows the empty layout and hides the list; otherwise a new layout manager and
     * adapter are built on each call, so every reload redraws the whole list from allUserReview.
     */
    private void setupData()
    {
        if (allUserReview.size() <= 0)
        {
            layoutNoReviews.setVisibility(View.VISIBLE);
            rvReviews.setVisibility(View.GONE);
        }
        else
        {
            layoutNoReviews.setVisibility(View.GONE);
            rvReviews.setVisibility(View.VISIBLE);
            rvReviews.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            MyReviewAdapter rvAdapter = new MyReviewAdapter(getActivity(), R.layout.row_my_review, allUserReview);
            rvReviews.setAdapter(rvAdapter);
            rvAdapter.setListener(new MyReviewAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position)
                {
                    if (getCallBackListener() != null)
                    {
                        // Code 41 paired with a product id is the same callback
                        // NotificationsFragment sends for product notifications.
                        getCallBackListener().onCallBack(41, allUserReview.get(position).getProduct().getId());
                    }
                }
            });
        }
    }

    private void setupInternetConnection() {
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnReconnect = fragment.findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both layouts so neither the offline screen nor stale content shows while
                // the new request runs.
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.GONE);
                getRatings(1);
            }
        });
    }


    /**
     * Checks connectivity first. Offline shows the reconnect layout. A reply with status false
     * shows its message in an alert. Any parse error shows the empty layout.
     */
    private void getRatings(int page)
    {
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {

                if (isConnected)
                {
                    WebServiceFunctions.getRatings(getActivity(), new OnFetchDataListener()
                    {
                        @Override
                        public void onSuccess(String response)
                        {
                            Timber.d("getRatings_onSuccess %s", response);

                            try {
                                JSONObject object = new JSONObject(response);
                                // Expects a shape such as
                                // {"status":true,"items":{"products_rates":[...]}}; a missing key
                                // makes getBoolean or getJSONObject throw, which the catch below
                                // handles.
                                if (object.getBoolean("status"))
                                {
                                    JSONObject jsonObject = object.getJSONObject("items");
                                    JSONArray dataArray = jsonObject.getJSONArray("products_rates");

                                    Gson gson = new Gson();
                                    // The TypeToken carries the generic List<Review> type that
                                    // Gson cannot recover from erased class information.
                                    allUserReview = gson.fromJson(dataArray.toString(), new TypeToken<List<Review>>(){}.getType());

                                    setupData();

                                    // Shown only after setupData has picked which child layout is
                                    // visible.
                                    pageContent.setVisibility(View.VISIBLE);

                                } else {
                                    String message = object.getString("message");
                                    Utility.showAlertDialog(getActivity(), ""+message);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                                // Only the empty layout is shown here; the list keeps whatever
                                // visibility it had.
                                layoutNoReviews.setVisibility(View.VISIBLE);
                            }

                            // Runs after the try/catch whether parsing succeeded, failed or
                            // returned status false.
                            dismissDialog();
                            stopShimmer();

                        }

                        @Override
                        public void onFail(String serverMessage)
                        {
                            dismissDialog();
                            stopShimmer();
                            // A failed request shows the empty-reviews layout, not the offline
                            // layout; the server message is only logged.
                            layoutNoReviews.setVisibility(View.VISIBLE);
                            Timber.d("////2**onError %s", serverMessage);
                        }
                    });
                } else {
                    dismissDialog();
                    stopShimmer();
                    // The reconnect button set up in setupInternetConnection reverses this and
                    // retries.
                    pageContent.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
