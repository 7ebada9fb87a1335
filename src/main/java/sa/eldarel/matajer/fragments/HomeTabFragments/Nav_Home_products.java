/*
 * Shows a paged product list for a home tab or category, or for a keyword search over all products
 * or favourites, with the mode chosen by fragment arguments. onCreateView binds the views, wires
 * the grid/list toggle, filter, sort, back and pull-to-refresh controls, then loads page 1 through
 * getProducts or getSearchResults. Both loaders check connectivity, call WebServiceFunctions,
 * parse the JSON with Gson and pass items to fillData, which appends them to the shared products
 * list. The page counters, isFirstPage and isLoading fields coordinate the scroll listener,
 * refresh, sort events and the reconnect button. EventBus delivers sort choices and favourite
 * changes.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import sa.eldarel.matajer.CustomViews.BottomSheet_Sorting_Fragment;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.productsAdapters.FavProduct;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.fragments.SearchViewManager;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

/**
 * Several members used here (shimmerFrameLayout, pullToRefresh, end_of_products_tv,
 * preferencesHelper and the refresh, dialog and shimmer helpers) are not declared in this class,
 * so they come from MyCallBackBasicFragment.
 */
public class Nav_Home_products extends MyCallBackBasicFragment {

    View fragment;
    ConstraintLayout layoutNoInternet;
    LinearLayout pageContent;
    RelativeLayout searchLayout;
    TextView emptyTextview;
    LinearLayout filterLayout;
    LinearLayout layout_reArrange, btn_filter, btn_sort;
    ImageView img_show_type, btnBack;
    @BindView(R.id.logoPic)
    ImageView logoPic;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    TextView lblNoResult;
    LinearLayout layoutNoResult;
    RecyclerView rv_products;
    /**
     * Category id read from SELECTED_TAB_POSITION_CAT; it is only used to build tabType.
     */
    int selectedTabPosition = 0;
    String selectedTab = "";
    /**
     * Both are set once from the SEARCH and SEARCH_FAV arguments. If either is true, the load,
     * refresh, sort, reconnect and scroll paths use getSearchResults instead of getProducts.
     */
    private boolean isFromSearch, isFromSearchFavs;
    /**
     * Current search term, set from the DATA argument in initSearch and replaced by doSearch. It
     * stays null outside the search modes and is also passed to the filter callback.
     */
    String keyword;
    @BindView(R.id.searchView)
    ConstraintLayout searchView;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    /**
     * Last page number from the most recent search response. The scroll listener requests another
     * search page only while pageSearch is below it.
     */
    private int lastPageSearch;
    @BindView(R.id.searchViewFrame)
    FrameLayout searchViewFrame;
    /**
     * Holds whichever manager the last layout switch installed. The scroll listener reads this
     * field on every event, so it follows the current grid or list.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Records which layout the next toggle tap switches to: true means the grid is shown next.
     */
    private boolean isGrid = true;
    ProductsAdapter adapter;
    /**
     * Items from every page loaded so far, handed whole to the adapter by each fillData. It is
     * reset on refresh, cleared on a sort change and cleared by a non-empty first search page.
     */
    ArrayList<Product> products = new ArrayList<>();
    /**
     * Tab or category key sent to getHomeProducts and to the sort sheet. It is null when neither
     * tab argument is present, and it is sent as the filter ID when it is all digits.
     */
    private String tabType;
    /**
     * Sort key from the last OptionContent event. It is empty until one arrives and is sent with
     * every products and search request.
     */
    String sortingBy = "";
    /**
     * page and pageSearch are the 1-based page numbers requested next in each mode. lastPage
     * starts at 1, so the scroll listener asks for no further page until a response updates it.
     */
    int page = 1, lastPage = 1, pageSearch = 1;
    /**
     * True while the expected response is a first page, where an empty result shows the no-result
     * layout instead of appending. The scroll listener sets it false before loading later pages.
     */
    private boolean isFirstPage = true;
    /**
     * Expanded state of the search bar. It is passed to SearchViewManager and updated from its
     * callback.
     */
    private Boolean expanded = true;
    /**
     * Stops the scroll listener from starting overlapping requests. It is set when each load
     * starts and cleared on every success, failure and offline path.
     */
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.nav_home_products, container, false);
        ButterKnife.bind(this, fragment);
        adapter = new ProductsAdapter();
        inflatViews();
        setupInternetConnection();
        setupProducts();
        isFromSearch = getArguments().getBoolean("SEARCH", false);
        isFromSearchFavs = getArguments().getBoolean("SEARCH_FAV", false);
        if (isFromSearch) {
            btnBack.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            initSearch();
        } else if (isFromSearchFavs) {
            // The favourites search leaves the back button and search layout as the layout file
            // defines them; only the general search makes them visible.
            initSearch();
        } else {
            btnBack.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            // A string SELECTED_TAB_POSITION wins; otherwise a non-zero int
            // SELECTED_TAB_POSITION_CAT is turned into a string, e.g. 7 gives tabType "7". getInt
            // returns 0 for an absent key, so category 0 counts as absent and tabType stays null.
            if (getArguments().getString("SELECTED_TAB_POSITION") != null) {
                tabType = getArguments().getString("SELECTED_TAB_POSITION");
                Timber.d("tabType %s", tabType);
            } else if (getArguments().getInt("SELECTED_TAB_POSITION_CAT") != 0) {
                selectedTabPosition = getArguments().getInt("SELECTED_TAB_POSITION_CAT");
                tabType = String.valueOf(selectedTabPosition);
            }

            // Only the non-search modes load page 1 here; the search modes already started their
            // first request in initSearch.
            getProducts(page, sortingBy);

        }
        handlerActions();
        setupPullToRefresh();

        // onCreateView can run again on the same fragment instance when its view is recreated. The
        // isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until the fragment itself is destroyed, not only its view.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void handlerActions() {

        layout_reArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                reArrangeLayout();

            }
        });


        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The host opens the filter screen through callback code 33. ID is added only when
                // tabType is all digits: "12" adds 12, while null or "abc" adds nothing. The
                // current keyword goes along as DATA.
                if (getCallBackListener() != null) {
                    Intent intent = new Intent();
                    if (tabType != null && tabType.matches("\\d+"))
                        intent.putExtra("ID", Integer.valueOf(tabType));
                    intent.putExtra("DATA", keyword);
                    intent.putExtra("need_marks", true);
                    Timber.d("selectedId %s", tabType);
                    getCallBackListener().onCallBack(33, intent);
                }

            }


        });
        btn_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet receives the current tab and sort. A new sort is applied in this
                // fragment only through onMessageEvent(OptionContent), which reloads from page 1.
                BottomSheet_Sorting_Fragment sortingSheet = new BottomSheet_Sorting_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("tabType", tabType);
                bundle.putString("sortingBy", sortingBy);
                sortingSheet.setArguments(bundle);
                sortingSheet.show(getFragmentManager(), "sorting");
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button is made visible only in general search mode, and it hands off to
                // the activity's back handling.
                getActivity().onBackPressed();
            }
        });

    }

    /**
     * Looks up the views ButterKnife does not bind. It must run before setupProducts and onStart,
     * which use rv_products, layoutNoResult and shimmerFrameLayout.
     */
    private void inflatViews() {
        searchLayout = fragment.findViewById(R.id.search_layout);
        emptyTextview = fragment.findViewById(R.id.empty_textview);
        filterLayout = fragment.findViewById(R.id.filter_layout);
        layout_reArrange = fragment.findViewById(R.id.layout_reArrange);
        img_show_type = fragment.findViewById(R.id.img_show_type);
        btnBack = fragment.findViewById(R.id.btn_back);
        lblNoResult = fragment.findViewById(R.id.lbl_no_result);
        layoutNoResult = fragment.findViewById(R.id.layout_no_result);
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);
        rv_products = fragment.findViewById(R.id.rv_products);
        btn_filter = fragment.findViewById(R.id.btn_filter);
        btn_sort = fragment.findViewById(R.id.btn_sort);
    }

    private void initSearch() {
        // DATA defaults to an empty string, so keyword is non-null in both search modes; doSearch
        // calls equals on it.
        keyword = getArguments().getString("DATA", "");
        setupSearch();
        getSearchResults(keyword, sortingBy, pageSearch);
    }

    private void setupPullToRefresh() {
        pullToRefresh = fragment.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets both counters and swaps in a new empty list, so the next response is
                // treated as page 1 and replaces what was shown.
                page = 1;
                pageSearch = 1;
                isFirstPage = true;
                products = new ArrayList<>();
                if (isFromSearch || isFromSearchFavs)
                    getSearchResults(keyword, sortingBy, pageSearch);
                else
                    getProducts(page, sortingBy);
            }
        });
    }

    public void clearEditTextFocus() {
        // The field is reset only when no keyword is active, so a passed-in or submitted search
        // term survives a restart. In the non-search modes keyword is null, so the field is always
        // cleared.
        if (editSearch != null && (keyword == null || keyword.isEmpty())) {
            editSearch.setText("");
            editSearch.clearFocus();
        }
    }

    private void setupSearch() {
        // The search bar click and the IME listener are wired only in the search modes, so
        // doSearch cannot run otherwise.
        editSearch.setText(keyword);

        SearchViewManager.Companion.setLogo(logoPic);

        searchView.setOnClickListener(v -> changeSearchUI());

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            // Returning false leaves the IME's default handling of the action in place.
            return false;
        });
    }

    private void changeSearchUI() {
        // Clears the text, then lets SearchViewManager expand or collapse the bar from the current
        // state. The callback stores the new state so the next tap toggles back. The lambda
        // returns null because it implements a Kotlin function type from Java.
        editSearch.setText("");
        SearchViewManager.Companion.init(expanded, getContext(), searchView, searchIcon, logoPic, editSearch, e -> {
            expanded = e;
            return null;
        });
    }

    private void doSearch() {
        // Searches only when the text is non-empty and differs from the current keyword. With
        // keyword "shoes", submitting "shoes" again does nothing, while "bags" restarts at page 1
        // and replaces the list when the response arrives.
        if (!editSearch.getText().toString().isEmpty() && !keyword.equals(editSearch.getText().toString())) {
            keyword = editSearch.getText().toString();
            pageSearch = 1;
            isFirstPage = true;
            getSearchResults(editSearch.getText().toString(), sortingBy, pageSearch);
            Utility.closeKeyboard(getActivity(), editSearch.getWindowToken());
            Timber.d("editSearch onclick");
        }
    }

    void reArrangeLayout() {
        // setupProducts shows the grid and leaves the flag false. So the first tap calls isLinear
        // (list, flag true), and the second calls isGrid (grid, flag false).
        if (isGrid)
            isGrid();
        else
            isLinear();
    }

    private void isLinear() {
        // Switches to one vertical column with the vertical row layout and sets the flag so the
        // next tap returns to the grid. The adapter is set again so rows are rebuilt with the new
        // row layout.
        isGrid = true;
        img_show_type.setImageResource(R.drawable.ic_grid_show);
        img_show_type.setContentDescription(getString(R.string.lbl_show_grid));
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_products.setLayoutManager(layoutManager);
        adapter.seProductsAdapter(this, R.layout.row_product_vertical);
        // The login state is read from preferencesHelper again on each switch.
        adapter.setUserLogin(preferencesHelper.isUserLogin());
        rv_products.setAdapter(adapter);
    }

    private void isGrid() {
        isGrid = false;
        img_show_type.setImageResource(R.drawable.ic_list_show);
        img_show_type.setContentDescription(getString(R.string.lbl_show_list));
        // Two-column grid. GridLayoutManager is a LinearLayoutManager, so it fits the shared field
        // the scroll listener reads.
        layoutManager = new GridLayoutManager(getContext(), 2);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        rv_products.setLayoutManager(gridLayoutManager);
        adapter.seProductsAdapter(this, R.layout.row_product_horizontal);
        adapter.setUserLogin(preferencesHelper.isUserLogin());
        rv_products.setAdapter(adapter);
    }


    private void setupProducts() {
        // Starts with the list visible and the grid installed, then adds the end-of-list paging
        // listener to the surrounding NestedScrollView.
        layoutNoResult.setVisibility(View.GONE);
        rv_products.setVisibility(View.VISIBLE);
        isGrid();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A next page loads when the scroll content ends less than 1000 px below the
                // visible area, nothing is loading, and the last visible row is the adapter's last
                // item. With 20 items and last visible position 19, count becomes 19 == 19, so the
                // next page is requested if one remains.
                int count = layoutManager.getItemCount();
                int lastItemPos = layoutManager.findLastVisibleItemPosition();
                // top is the distance in pixels from the bottom of the visible area to the bottom
                // of the scroll view's last child.
                View view = v.getChildAt(v.getChildCount() - 1);
                //Define scroll bounds
                int top = view.getBottom() - (v.getHeight() + v.getScrollY());
                if (top < 1000 && !isLoading) {
                    if (count > 0) {
                        count -= 1;
                        if (count == lastItemPos) {
                            // This is set before the page check, so any response after the first
                            // scroll to the end is appended rather than treated as a first page.
                            isFirstPage = false;
                            if (isFromSearch || isFromSearchFavs) {
                                // Nothing is requested beyond the server-reported last page; at
                                // page 3 of 3, scrolling does nothing.
                                if (pageSearch < lastPageSearch) {
                                    pageSearch += 1;
                                    getSearchResults(keyword, sortingBy, pageSearch);
                                }
                            } else {
                                if (page < lastPage) {
                                    page += 1;
                                    getProducts(page, sortingBy);
                                }
                            }
                        }
                    }
                }
            }
        });

    }


    private void setupInternetConnection() {
        // The reconnect button repeats the request for the current page of the active mode. It
        // does not change isFirstPage or clear products.
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnReconnect = fragment.findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.VISIBLE);
                if (isFromSearch || isFromSearchFavs)
                    getSearchResults(keyword, sortingBy, pageSearch);
                else
                    getProducts(page, sortingBy);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen.
        clearEditTextFocus();
        // shimmerFrameLayout was found in inflatViews, which onCreateView runs before onStart.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onStop() {
        super.onStop();
        shimmerFrameLayout.stopShimmer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OptionContent optionContent) {
        // A new sort restarts paging. Both counters go back to 1, isFirstPage is set, and the list
        // is emptied in place before reloading with the new sortingBy.
        if (optionContent != null) {
            sortingBy = optionContent.getContent();
            page = 1;
            pageSearch = 1;
            isFirstPage = true;
            products.clear();
            Timber.d("onMessageEvent %s", sortingBy);
            if (isFromSearch || isFromSearchFavs)
                getSearchResults(keyword, sortingBy, pageSearch);
            else
                getProducts(page, sortingBy);
        }
    }

    private void getProducts(final int page, String sort) {
        // Marks loading and starts the refresh indicator, then checks connectivity. Offline, the
        // page content is hidden and the no-internet layout shown. Online, the given page of
        // tabType is requested, sorted by sort.
        isLoading = true;
        startRefreshing();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    // The page parameter shadows the field. The request uses the argument, while
                    // fillData reads the field.
                    WebServiceFunctions.getHomeProducts(getActivity(), tabType, sort, page, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String result) {
                            Timber.d("getProducts_onSuccess %s", result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                boolean status = jsonObject.getBoolean("status");
                                if (status) {

                                    // lastPage is updated from pagination_data on each successful
                                    // response, which limits the scroll listener's next request.
                                    lastPage = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                    Gson gson = new Gson();
                                    String orderList = jsonObject.getJSONArray("items").toString();
                                    ArrayList<Product> tempProductsList = gson.fromJson(orderList, new TypeToken<List<Product>>() {
                                    }.getType());
                                    // Later pages are appended even when empty; only a first page
                                    // separates empty (no-result layout, filter bar hidden) from
                                    // filled. This path appends without clearing products, so
                                    // callers that start over at page 1 empty the list first, as
                                    // refresh and the sort handler do.
                                    if (!isFirstPage) {
                                        fillData(tempProductsList);
                                    } else {
                                        if (tempProductsList.size() == 0) {
                                            layoutNoResult.setVisibility(View.VISIBLE);
                                            lblNoResult.setText(getString(R.string.empty_textview));
                                            rv_products.setVisibility(View.GONE);
                                            end_of_products_tv.setVisibility(View.GONE);
                                            filterLayout.setVisibility(View.GONE);
                                        } else {
                                            fillData(tempProductsList);
                                            rv_products.setVisibility(View.VISIBLE);
                                            filterLayout.setVisibility(View.VISIBLE);
                                            layoutNoResult.setVisibility(View.GONE);
                                        }
                                    }
                                    isLoading = false;
                                } else {
                                    // A false status shows the server's message in a dialog and
                                    // leaves the current list unchanged.
                                    String message = jsonObject.getString("message");
                                    Utility.showAlertDialog(getActivity(), "" + message);
                                }
                            } catch (Exception e) {
                                // Any parse error, such as an absent items or pagination_data key,
                                // hides the page content and shows the no-result layout.
                                e.printStackTrace();
                                Timber.e(e, "error");
                                pageContent.setVisibility(View.GONE);
                                layoutNoResult.setVisibility(View.VISIBLE);
                                lblNoResult.setText(getString(R.string.empty_textview));
                            }
                            // This cleanup after the try runs on every onSuccess outcome,
                            // including a false status, so loading is always cleared there.
                            isLoading = false;
                            dismissDialog();
                            stopShimmer();
                            stopRefreshing();
                        }

                        @Override
                        public void onFail(String result) {
                            // A failed request replaces the page with the no-result layout and
                            // clears loading, so the scroll listener can try again.
                            isLoading = false;
                            dismissDialog();
                            pageContent.setVisibility(View.GONE);
                            layoutNoResult.setVisibility(View.VISIBLE);
                            lblNoResult.setText(getString(R.string.empty_textview));
                            Timber.d("////2**onError %s", result);
                            stopShimmer();
                            stopRefreshing();
                        }
                    });
                } else {
                    isLoading = false;
                    dismissDialog();
                    pageContent.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    stopShimmer();
                    stopRefreshing();
                }
            }
        });
    }

    private void fillData(ArrayList<Product> list) {
        // Appends the new items and hands the whole list to the adapter. The end-of-list label
        // shows when the page field equals lastPage, e.g. page 3 with lastPage 3. The page field
        // is compared in the search modes as well.
        products.addAll(list);
        adapter.setData(products);
        if (page == lastPage)
            end_of_products_tv.setVisibility(View.VISIBLE);
        else
            end_of_products_tv.setVisibility(View.GONE);
    }

    private void getSearchResults(String keyword, String sort, int pagee) {
        // Follows the same flow as getProducts. It calls the favourites search endpoint when
        // isFromSearchFavs is set, otherwise the general one. The keyword parameter shadows the
        // field, so the request uses the text the caller passes.
        isLoading = true;
        startRefreshing();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    if (isFromSearchFavs) {
                        WebServiceFunctions.getFavsSearchResults(getActivity(), keyword, sort, pagee, new OnFetchDataListener() {
                            @Override
                            public void onSuccess(String result) {
                                Timber.d("getSearchResults %s", result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    boolean status = jsonObject.getBoolean("status");
                                    // lastPageSearch is read before status, so a response without
                                    // pagination_data goes to the catch branch even when status is
                                    // false.
                                    lastPageSearch = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                    if (status) {
                                        Gson gson = new Gson();
                                        String orderList = jsonObject.getJSONArray("items").toString();
                                        ArrayList<Product> tempProductsList = gson.fromJson(orderList, new TypeToken<List<Product>>() {
                                        }.getType());
                                        if (!isFirstPage) {
                                            fillData(tempProductsList);
                                        } else {
                                            // An empty first page shows the no-result layout
                                            // without changing its label text.
                                            if (tempProductsList.size() == 0) {
                                                layoutNoResult.setVisibility(View.VISIBLE);
                                                rv_products.setVisibility(View.GONE);
                                                end_of_products_tv.setVisibility(View.GONE);
                                                filterLayout.setVisibility(View.GONE);
                                            } else {
                                                // Unlike getProducts, a non-empty first page empties
                                                // products here, so a new keyword replaces the old
                                                // results even when the caller did not reset the
                                                // list.
                                                products.clear();
                                                fillData(tempProductsList);
                                                rv_products.setVisibility(View.VISIBLE);
                                                filterLayout.setVisibility(View.VISIBLE);
                                                layoutNoResult.setVisibility(View.GONE);
                                            }
                                        }
                                        isLoading = false;
                                    } else {
                                        String message = jsonObject.getString("message");
                                        Utility.showAlertDialog(getActivity(), "" + message);
                                    }


                                } catch (Exception ex) {
                                    // A parse error here only hides the page content; neither the
                                    // no-result nor the no-internet layout is shown.
                                    Timber.e(ex, "error");
                                    ex.printStackTrace();
                                    pageContent.setVisibility(View.GONE);
                                }
                                isLoading = false;
                                dismissDialog();
                                stopShimmer();
                                stopRefreshing();
                            }

                            @Override
                            public void onFail(String result) {
                                // A failed request hides the page content and leaves the no-result
                                // and no-internet layouts as they were.
                                isLoading = false;
                                dismissDialog();
                                pageContent.setVisibility(View.GONE);
                                Timber.d("////2**onError %s", result);
                                stopShimmer();
                                stopRefreshing();
                            }
                        });
                    } else {
                        // General search uses the same response handling as the favourites branch
                        // above.
                        WebServiceFunctions.getSearchResults(getActivity(), keyword, sort, pagee, new OnFetchDataListener() {
                            @Override
                            public void onSuccess(String result) {
                                Timber.d("getSearchResults %s", result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    boolean status = jsonObject.getBoolean("status");
                                    lastPageSearch = jsonObject.getJSONObject("pagination_data").getInt("lastPage");
                                    if (status) {
                                        Gson gson = new Gson();
                                        String orderList = jsonObject.getJSONArray("items").toString();
                                        ArrayList<Product> tempProductsList = gson.fromJson(orderList, new TypeToken<List<Product>>() {
                                        }.getType());
                                        if (!isFirstPage) {
                                            fillData(tempProductsList);
                                        } else {
                                            if (tempProductsList.size() == 0) {
                                                layoutNoResult.setVisibility(View.VISIBLE);
                                                rv_products.setVisibility(View.GONE);
                                                end_of_products_tv.setVisibility(View.GONE);
                                                filterLayout.setVisibility(View.GONE);
                                            } else {
                                                products.clear();
                                                fillData(tempProductsList);
                                                rv_products.setVisibility(View.VISIBLE);
                                                filterLayout.setVisibility(View.VISIBLE);
                                                layoutNoResult.setVisibility(View.GONE);
                                            }
                                        }
                                        isLoading = false;
                                    } else {
                                        String message = jsonObject.getString("message");
                                        Utility.showAlertDialog(getActivity(), "" + message);
                                    }


                                } catch (Exception ex) {
                                    Timber.e(ex, "error");
                                    ex.printStackTrace();
                                    pageContent.setVisibility(View.GONE);
                                }
                                isLoading = false;
                                dismissDialog();
                                stopShimmer();
                                stopRefreshing();
                            }

                            @Override
                            public void onFail(String result) {
                                isLoading = false;
                                dismissDialog();
                                pageContent.setVisibility(View.GONE);
                                Timber.d("////2**onError %s", result);
                                stopShimmer();
                                stopRefreshing();
                            }
                        });
                    }
                } else {
                    // Offline handling matches getProducts: loading is cleared and the no-internet
                    // layout replaces the page content.
                    isLoading = false;
                    dismissDialog();
                    pageContent.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    stopShimmer();
                    stopRefreshing();
                }
            }
        });

    }

    /*favourite changes posted from product lists*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavProduct productt) {
        // Updates a listed product when a FavProduct event arrives. Events whose name equals this
        // class's simple name are ignored. Matching uses Product's equals through contains and
        // indexOf; the posted instance replaces the stored one and only that row is redrawn.
        // Products not in the current list are ignored.
        Product product = productt.getProduct();
        if (product != null) {

            if (productt.getName().equals(Nav_Home_products.class.getSimpleName()))
                return;

            Timber.d("onMessageEvent %s %s", product.getName(), product.getIsFavorite());

            if (products.contains(product)) {
                int index = products.indexOf(product);
                products.set(index, product);
                adapter.notifyItemChanged(index);
            }

        }
    }


}
