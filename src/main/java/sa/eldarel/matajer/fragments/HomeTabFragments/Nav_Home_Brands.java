/*
 * Shows a four-column grid of trade marks loaded page by page from the web service, with
 * pull-to-refresh, a reconnect button and a shimmer placeholder. onCreateView wires the grid, the
 * selection callback and the scroll listener, then requests page 1. Scrolling to the final item
 * asks for the next page while page < lastPage and no request is pending. getBrands appends each
 * page to tradeMarks, the list handed to the adapter, notifies the adapter and updates lastPage
 * from the reply. Tapping a brand sends its name, its id and the type "tradeMark" to the host
 * through callback code 7.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.categoryAdapters.TradeMarksAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.TradeMark;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class Nav_Home_Brands extends MyCallBackBasicFragment {
    RecyclerView rv_brands;
    View fragment;
    TradeMarksAdapter adapter;
    ArrayList<TradeMark> tradeMarks = new ArrayList<>();
    LinearLayout pageContent;
    /**
     * Declared in this class and found in setupInternetConnection; getBrands and the reconnect
     * button toggle it.
     */
    ConstraintLayout layoutNoInternet;
    LinearLayout layoutNoResult;
    /**
     * page is the last page requested and lastPage comes from the latest reply; isLoading is true
     * from the start of a request until its reply or failure.
     */
    int page = 1;
    int lastPage = 1;
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_nav1_home_brands, container, false);
        rv_brands = fragment.findViewById(R.id.rv_brands);
        layoutNoResult = fragment.findViewById(R.id.layout_no_result);
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);

        rv_brands.setLayoutManager(layoutManager);
        adapter = new TradeMarksAdapter(getActivity(), R.layout.row_brand2, tradeMarks);
        rv_brands.setAdapter(adapter);
        adapter.setListener(new TradeMarksAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // With no callback listener attached, a tap does nothing.
                if (getCallBackListener() != null) {
                    Intent i = new Intent();
                    i.putExtra("TITLE", tradeMarks.get(pos).getName());
                    i.putExtra("TYPE", "tradeMark");
                    i.putExtra("DATA", tradeMarks.get(pos).getId());
                    getCallBackListener().onCallBack(7, i);
                }
            }
        });
        rv_brands.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getItemCount is the total item count, so the check below asks whether the final
                // item is the last visible one.
                int visibleItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    if (visibleItemCount > 0) {
                        if (visibleItemCount - 1 == lastVisibleItemPosition) {
                            // Paging stops at the server's last page: with lastPage 3, scrolling
                            // past page 3 makes no request.
                            if (page < lastPage) {
                                page++;
                                getBrands(page);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        // setupInternetConnection finds pageContent and layoutNoInternet, which the getBrands
        // callbacks use, so it must run before the first request.
        setupInternetConnection();
        setupPullToRefresh();
        getBrands(page);
        return fragment;
    }

    private void setupPullToRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = fragment.findViewById(R.id.pullToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is hidden at once rather than after the reply. Page 1 is
                // requested after the list is cleared, so old items are not kept; lastPage is
                // replaced by the reply.
                swipeRefreshLayout.setRefreshing(false);
                page = 1;
                tradeMarks.clear();
                adapter.notifyDataSetChanged();
                getBrands(page);
            }
        });
    }

    private void setupInternetConnection() {
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnReconnect = (Button) fragment.findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reconnect hides both layouts and retries the current page; the reply decides
                // which layout to show next.
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.GONE);
                getBrands(page);
            }
        });
    }

    /**
     * isLoading is set before the connectivity check, so scrolling cannot start a second request
     * while this one is pending.
     */
    private void getBrands(int page) {
        isLoading = true;
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean status) {
                if (status) {
                    WebServiceFunctions.getTradeMarks(getActivity(), page, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String response) {
                            Timber.d("getTradeMarks_onSuccess %s", response);
                            try {
                                JSONObject resObj = new JSONObject(response);
                                boolean status = resObj.getBoolean("status");   //true or false
                                if (status) {
                                    JSONObject pagination_data = resObj.getJSONObject("pagination_data");
                                    int lp = pagination_data.getInt("lastPage");
                                    lastPage = lp;
                                    JSONArray resArray = resObj.getJSONArray("items");
                                    ArrayList<TradeMark> tms = new Gson().fromJson(resArray.toString(), new TypeToken<List<TradeMark>>() {
                                    }.getType());   //assign the fetched trade marks to our list
                                    // Items are appended before the size check, so an empty later
                                    // page leaves the earlier items in the list while the
                                    // no-result layout is shown.
                                    tradeMarks.addAll(tms);
                                    if (tms.size() == 0) {
                                        layoutNoResult.setVisibility(View.VISIBLE);
                                        pageContent.setVisibility(View.GONE);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                        layoutNoResult.setVisibility(View.GONE);
                                        pageContent.setVisibility(View.VISIBLE);
                                    }
                                    isLoading = false;
                                    // pageContent is made visible on every successful reply,
                                    // including when the no-result layout was just shown.
                                    pageContent.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // When status is false, the server's message is shown in a
                                    // dialog and the list is left unchanged.
                                    String message = resObj.getString("message");
                                    Utility.showAlertDialog(getActivity(), "" + message);
                                }
                            } catch (Exception e) {
                                // A parse error hides the content and shows the no-result layout
                                // whatever page was requested.
                                pageContent.setVisibility(View.GONE);
                                layoutNoResult.setVisibility(View.VISIBLE);
                            }

                            // Runs after the success, server-error and parse-error paths, so the
                            // loading flag, dialog and shimmer are always reset once a reply
                            // arrives.
                            isLoading = false;
                            dismissDialog();
                            stopShimmer();
                        }

                        @Override
                        public void onFail(String error) {
                            // A network failure resets the loading state and shows the no-result
                            // layout in place of the content.
                            isLoading = false;
                            dismissDialog();
                            stopShimmer();
                            pageContent.setVisibility(View.GONE);
                            layoutNoResult.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // With no connection, no request is sent; the loading state is reset and the
                    // no-internet layout with its reconnect button is shown.
                    isLoading = false;
                    dismissDialog();
                    stopShimmer();
                    pageContent.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
