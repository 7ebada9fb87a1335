/*
 * Shows the signed-in user's orders in four tabs (new, processing, completed, rejected), each with
 * its own list, page counter, last-page bound and "first page" flag, all chosen through the
 * current tabId. onCreateView wires the views and fetches page 1 of the first tab. Later pages are
 * fetched when the list is scrolled to its end, and a swipe-refresh or a "refresh_orders" bus
 * event resets state and refetches. getOrder checks connectivity, calls the web service and parses
 * the JSON. It then either replaces or appends to the tab's list, depending on that tab's
 * first-page flag, and hands the result to setupOrders for display.
 */
package sa.eldarel.matajer.fragments.OrdersFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.adapters.ordersAdapters.MyOrdersAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

/**
 * shimmerFrameLayout, dismissDialog and stopShimmer are not declared here, so they come from
 * MyCallBackBasicFragment.
 */
public class MyOrdersFragment extends MyCallBackBasicFragment {

    View fragment;
    private TabLayout ordersTabLayout;
    private MyOrdersAdapter adapter;
    private LinearLayoutManager layoutManager;
    LinearLayout layout_no_orders;
    Button btnShop;
    RecyclerView rv_orders;
    SwipeRefreshLayout swipeLayout;

    /**
     * Tab type values double as the order type sent to the web service, and getOrder compares its
     * type argument against the literals 1 to 4 that match these constants.
     */
    private final int TAB_TYPE_NEW_ORDERS = 1;
    private final int TAB_TYPE_PROCESSING_ORDERS = 2;
    private final int TAB_TYPE_COMPLETED_ORDERS = 3;
    private final int TAB_TYPE_REJECTED_ORDERS = 4;

    /**
     * Cached pages per tab; switching back to a tab whose first-page flag is false redisplays its
     * cached list without a network call.
     */
    ArrayList<Order> NewOrders = new ArrayList<Order>();
    ArrayList<Order> ProcessingOrders = new ArrayList<Order>();
    ArrayList<Order> CompletedOrders = new ArrayList<Order>();
    ArrayList<Order> RejectedOrders = new ArrayList<Order>();
    /**
     * True from the moment a request is sent until its success or failure callback runs, and
     * blocks the scroll listener from starting another page load meanwhile.
     */
    boolean isLoading = false;
    /**
     * Every per-tab getter and setter below dispatches on this field, so it must be set before
     * they are called.
     */
    private int tabId = TAB_TYPE_NEW_ORDERS;
    private int width;
    private int marginStart;


    /**
     * While a tab's flag is true, the next successful response replaces that tab's list. While it
     * is false, the response is appended to it.
     */
    private boolean isFirstNewPage = true;
    private boolean isFirstProcessPage = true;
    private boolean isFirstCompletedPage = true;
    private boolean isFirstRejectedPage = true;
    /**
     * Fallback returned by getTabPage and getTabLastPage when tabId matches none of the four tab
     * types; it stays 1 in the code shown.
     */
    private int page = 1;
    private int newPage = 1;
    private int processPage = 1;
    private int completedPage = 1;
    private int rejectedPage = 1;
    /**
     * Set from pagination_data.lastPage on each successful response; the scroll listener only
     * fetches while the tab's page is below this bound.
     */
    private int newLastPage = 1;
    private int processLastPage = 1;
    private int completedLastPage = 1;
    private int rejectedLastPage = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only touches the toolbar and navigation when the host is a MainActivity that reports
        // itself running; otherwise attaching does nothing extra.
        if (getActivity() == null || !(getActivity() instanceof MainActivity) || !((MainActivity) getActivity()).mIsRunning) {
            return;
        }
        ((MainActivity) getActivity()).showToolbar();
        ((MainActivity) getActivity()).showNav();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // btnShop was looked up in onCreateView, which runs before onViewCreated, so it is
        // non-null here.
        btnShop.setOnClickListener(__btnShop -> {
            Toast.makeText(requireContext(), "btnShop.setOnClickListener", Toast.LENGTH_SHORT).show();
            Intent intent=new Intent(getContext(), MainActivity.class);
            // CLEAR_TASK with NEW_TASK clears the current task, so MainActivity starts fresh with
            // no back stack behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Every view lookup below uses this root, and other methods such as
        // setupInternetConnection also read it, so it must be inflated first.
        fragment = inflater.inflate(R.layout.fragment_orders, container, false);

        ordersTabLayout = fragment.findViewById(R.id.ordersTabLayout);
        layout_no_orders = fragment.findViewById(R.id.layout_no_orders);
        btnShop = fragment.findViewById(R.id.btn_shop);
        rv_orders = fragment.findViewById(R.id.rv_orders);
        swipeLayout = fragment.findViewById(R.id.swiperefresh);
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);

        // just register with bus here
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check skips a second register when the view is recreated on the same fragment
            // instance; the matching unregister is in onDestroy.
            EventBus.getDefault().register(this);
        }

        adapter = new MyOrdersAdapter(getActivity(), R.layout.row_my_order);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        rv_orders.setLayoutManager(layoutManager);
        rv_orders.setAdapter(adapter);

        setupInternetConnection();

        // Tab positions are zero-based, so adding 1 maps position 0 to type 1 (new) through
        // position 3 to type 4 (rejected). Any other position leaves tabId unchanged.
        ordersTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() + 1 == 1) {
                    tabId = TAB_TYPE_NEW_ORDERS;
                } else if (tab.getPosition() + 1 == 2) {
                    tabId = TAB_TYPE_PROCESSING_ORDERS;
                } else if (tab.getPosition() + 1 == 3) {
                    tabId = TAB_TYPE_COMPLETED_ORDERS;
                } else if (tab.getPosition() + 1 == 4) {
                    tabId = TAB_TYPE_REJECTED_ORDERS;
                }
                // Fetches page 1 only if this tab has not loaded yet or was reset; otherwise it
                // shows the cached list.
                getContent();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The loop overwrites width and marginStart on each pass, so they end up holding the last
        // tab view's values.
        getTabWidth();
        // Initial load of the default tab; its first-page flag is still true, so the response
        // replaces the list.
        getOrder(tabId, 1);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the current tab's list is dropped; any tabId outside types 1 to 3 falls to
                // the else branch and clears the rejected list.
                if (tabId == TAB_TYPE_NEW_ORDERS) {
                    NewOrders = new ArrayList<Order>();
                } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
                    ProcessingOrders = new ArrayList<Order>();
                } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
                    CompletedOrders = new ArrayList<Order>();
                }else{
                    RejectedOrders = new ArrayList<Order>();
                }
                // Setting the flag back to true makes the page-1 response replace the list instead
                // of appending to it, and resetting the page lets scrolling paginate again from 2.
                setTabFirstPage(true);
                setTapPage(1);
                getOrder(tabId, 1);
            }
        });

        setupScroll();

        return fragment;
    }


    private void getTabWidth() {
        Timber.d("getTabWidth");
        // Child 0 of a TabLayout is the strip that holds one view per tab, so each child in this
        // loop is a tab view.
        ViewGroup viewGroup = (ViewGroup) ordersTabLayout.getChildAt(0);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            width = view.getWidth();
            marginStart = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginStart();
            Timber.d("width %s margin %s", width, marginStart);
        }
    }

    private void setupScroll() {
        Timber.d("setupScroll %s", isLoading);
        rv_orders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last page is reached when the last visible position equals itemCount - 1;
                // for example, 10 items with position 9 visible triggers a load.
                int total = layoutManager.getItemCount();
                int visible = layoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    Timber.d("loading %s", isLoading);

                    Timber.d("tota %s", total);
                    if (total > 0 && (total - 1) == visible) {

                        // The flag is cleared before fetching so the next response is appended to
                        // the cached list, and it stays cleared even when no further page exists.
                        setTabFirstPage(false);
                        Timber.d("getTabPage(tabId) %s", getTabPage());
                        Timber.d("getTabLastPage(tabId) %s", getTabLastPage());
                        // With page 2 and lastPage 3, page 3 is requested and stored first. Once
                        // page equals lastPage, nothing more is fetched.
                        if (getTabPage() < getTabLastPage()) {
                            int newTabPage = (getTabPage() + 1);
                            setTapPage(newTabPage);
                            getOrder(tabId, newTabPage);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Decides between a network load and the cached list using the current tab's first-page flag.
     */
    private void getContent() {
        if (getTabFirstPage()) {
            getOrder(tabId, 1);
        } else {
            setupOrders(getList(), false);
        }
    }

    /**
     * Returns the live field for the current tab. The fields are reassigned on refresh and on
     * page-1 responses, so callers holding an older reference keep seeing the old list.
     */
    private ArrayList<Order> getList() {
        if (tabId == TAB_TYPE_NEW_ORDERS) {
            return NewOrders;
        } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
            return ProcessingOrders;
        } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
            return CompletedOrders;
        } else if (tabId == TAB_TYPE_REJECTED_ORDERS) {
            return RejectedOrders;
        }
        // Unreachable while tabId stays within types 1 to 4, which is the only range the code
        // shown ever assigns.
        return null;
    }

    /**
     * Writes the page counter of the tab selected by tabId; an unknown tabId leaves every counter
     * unchanged.
     */
    private void setTapPage(int page) {
        if (tabId == TAB_TYPE_NEW_ORDERS) {
            newPage = page;
        } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
            processPage = page;
        } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
            completedPage = page;
        }else if (tabId == TAB_TYPE_REJECTED_ORDERS) {
            rejectedPage = page;
        }
    }

    int getTabPage() {
        if (tabId == TAB_TYPE_NEW_ORDERS) {
            return newPage;
        } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
            return processPage;
        } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
            return completedPage;
        } else if (tabId == TAB_TYPE_REJECTED_ORDERS) {
            return rejectedPage;
        }
        // Any tabId outside 1 to 4 falls through to the shared page field.
        return page;
    }

    int getTabLastPage() {
        if (tabId == TAB_TYPE_NEW_ORDERS) {
            return newLastPage;
        } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
            return processLastPage;
        } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
            return completedLastPage;
        } else if (tabId == TAB_TYPE_REJECTED_ORDERS) {
            return rejectedLastPage;
        }
        return page;
    }

    /**
     * An unknown tabId counts as not first, which would send getContent to the cached-list path.
     */
    boolean getTabFirstPage() {
        if (tabId == TAB_TYPE_NEW_ORDERS) {
            return isFirstNewPage;
        } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
            return isFirstProcessPage;
        } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
            return isFirstCompletedPage;
        } else if (tabId == TAB_TYPE_REJECTED_ORDERS) {
            return isFirstRejectedPage;
        }
        return false;
    }

    void setTabFirstPage(boolean isFirstPage) {
        if (tabId == TAB_TYPE_NEW_ORDERS) {
            isFirstNewPage = isFirstPage;
        } else if (tabId == TAB_TYPE_PROCESSING_ORDERS) {
            isFirstProcessPage = isFirstPage;
        } else if (tabId == TAB_TYPE_COMPLETED_ORDERS) {
            isFirstCompletedPage = isFirstPage;
        } else if (tabId == TAB_TYPE_REJECTED_ORDERS) {
            isFirstRejectedPage = isFirstPage;
        }
    }

    /**
     * Looked up in setupInternetConnection; getOrder's callbacks toggle these, so that method must
     * run before any request completes.
     */
    LinearLayout pageContent;
    ConstraintLayout layoutNoInternet;

    private void setupInternetConnection() {
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnReconnect = fragment.findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both layouts are hidden while reconnecting; pageContent becomes visible again
                // only after a successful, parsed response.
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.GONE);
                getContent();
            }
        });
    }

    /**
     * The empty check uses the list passed in, which after a fetch is just that page, while the
     * adapter always receives the current tab's full list from getList. isShowShimmer is not read.
     */
    private void setupOrders(ArrayList<Order> allOrders, boolean isShowShimmer) {
        Timber.d("setupOrders allOrders %s", allOrders.size());
        if (allOrders.size() == 0) {
            layout_no_orders.setVisibility(View.VISIBLE);
            rv_orders.setVisibility(View.GONE);
        } else {
            layout_no_orders.setVisibility(View.GONE);
            rv_orders.setVisibility(View.VISIBLE);
            // The adapter is told the tab type before the data, so rows are shown for the tab that
            // is current when the response arrives.
            adapter.setOrderType(tabId);
            // the adapter shows every loaded page, so clicks index into the same list
            ArrayList<Order> shownOrders = getList();
            adapter.setData(shownOrders);
            adapter.setListener(new MyOrdersAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    Intent intent = new Intent(getActivity(), OnePageActivity.class);
                    // The order id and order number are passed as strings by concatenating them
                    // with an empty string.
                    intent.putExtra("FRAGMENT_TYPE", 38);
                    intent.putExtra("DATA", "" + shownOrders.get(position).getId());
                    intent.putExtra("order_number", "" + shownOrders.get(position).getOrder_number());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Requests one page of one order type. Every branch ends by dismissing the dialog and stopping
     * the shimmer, and each outcome shows either the content, the no-orders layout, the
     * no-internet layout or an alert.
     */
    private void getOrder(int type, int newPage) {
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean status) {
                if (status) {
                    // Set only once connectivity is confirmed, so an offline result never leaves
                    // isLoading true.
                    isLoading = true;
                    WebServiceFunctions.getOrder(getActivity(), newPage, type, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String aJsonData) {
                            Timber.d("getOrder %s", aJsonData);
                            try {
                                JSONObject jsonObject = new JSONObject(aJsonData);
                                // The response needs a boolean status. On true it reads items and
                                // pagination_data.lastPage; on false it reads message. A missing
                                // key throws JSONException, which the catch below handles.
                                if (jsonObject.getBoolean("status")) {
                                    // Gson builds an ArrayList for the List type token, which is
                                    // what the ArrayList assignment depends on.
                                    ArrayList<Order> allOrders = new Gson().fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<Order>>() {
                                    }.getType());
                                    Timber.d("getOrder allOrders %s", allOrders.size());

                                    // Dispatches on the requested type rather than the current
                                    // tabId, so a response is stored under the tab that asked for
                                    // it. Any type other than 1 to 3 is treated as rejected.
                                    if (type == 1) {
                                        newLastPage = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                        // For example, after scrolling cleared the flag, page 2's
                                        // five orders are appended to page 1's ten, giving
                                        // fifteen. With the flag still true, the list is replaced
                                        // by the five.
                                        if (!isFirstNewPage) {
                                            NewOrders.addAll(allOrders);
                                        } else {
                                            NewOrders = new ArrayList<>();
                                            NewOrders = allOrders;
                                        }
                                    } else if (type == 2) {
                                        processLastPage = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                        if (!isFirstProcessPage) {
                                            ProcessingOrders.addAll(allOrders);
                                        } else {
                                            ProcessingOrders = new ArrayList<>();
                                            ProcessingOrders = allOrders;
                                        }
                                    } else if (type == 3) {
                                        completedLastPage = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                        if (!isFirstCompletedPage) {
                                            CompletedOrders.addAll(allOrders);
                                        } else {
                                            CompletedOrders = new ArrayList<>();
                                            CompletedOrders = allOrders;
                                        }
                                    } else {
                                        rejectedLastPage = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                        if (!isFirstRejectedPage) {
                                            RejectedOrders.addAll(allOrders);
                                        } else {
                                            RejectedOrders = new ArrayList<>();
                                            RejectedOrders = allOrders;
                                        }
                                    }
                                    // Receives only the fetched page for the empty check; a page
                                    // with no items shows the no-orders layout.
                                    setupOrders(allOrders, true);
                                    pageContent.setVisibility(View.VISIBLE);
                                } else {
                                    String msg = jsonObject.getString("message");
                                    Utility.showAlertDialog(getActivity(), "" + msg);
                                }
                            } catch (Exception e) {
                                // Covers JSON and Gson parse errors by hiding the content and
                                // showing the no-orders layout; the cleanup after the catch still
                                // runs.
                                Timber.e(e, "error");
                                pageContent.setVisibility(View.GONE);
                                layout_no_orders.setVisibility(View.VISIBLE);
                            }
                            // Runs after both the success and the parse-error path, ending the
                            // swipe spinner and releasing isLoading for the scroll listener.
                            swipeLayout.setRefreshing(false);
                            dismissDialog();
                            stopShimmer();
                            isLoading = false;
                        }

                        @Override
                        public void onFail(String aMessage) {
                            // On a service failure the swipe spinner's refreshing state is not
                            // changed here.
                            dismissDialog();
                            stopShimmer();
                            pageContent.setVisibility(View.GONE);
                            layout_no_orders.setVisibility(View.VISIBLE);
                            Timber.d("////2**onError %s", aMessage);
                            isLoading = false;
                        }
                    });
                } else {
                    // The offline path shows the no-internet layout, whose reconnect button calls
                    // getContent again.
                    dismissDialog();
                    stopShimmer();
                    pageContent.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the conditional register in onCreateView, so no further bus events reach this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // Called on the main thread when a String event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Only the exact string "refresh_orders" triggers a reset; any other string event is
        // ignored.
        if (message != null && message.equals("refresh_orders")) {
            isLoading = false;
            // Jumps back to the new-orders tab type without changing which tab the TabLayout shows
            // as selected.
            tabId = TAB_TYPE_NEW_ORDERS;
            // All four flags go back to true, so each tab refetches page 1 and replaces its cached
            // list the next time it is shown.
            isFirstNewPage = true;
            isFirstProcessPage = true;
            isFirstCompletedPage = true;
            isFirstRejectedPage = true;
            page = 1;
            newPage = 1;
            processPage = 1;
            completedPage = 1;
            rejectedPage = 1;
            newLastPage = 1;
            processLastPage = 1;
            completedLastPage = 1;
            rejectedLastPage = 1;
            // tabId is new orders and its flag is true, so this always issues a page-1 request for
            // new orders.
            getContent();
        }
    }
}
