/*
 * Shows products that match the filter choices and categories passed in the fragment arguments,
 * loading them page by page from the filter web service into a two-column grid. onCreateView reads
 * the arguments, builds the request map with formateDataForApi and asks for page 1.
 * Pull-to-refresh and the reconnect button rebuild the map and ask again, while scrolling near the
 * bottom asks for the next page with the last stored map. getProducts, fillData and the scroll
 * listener share page, lastPage, isFirstPage and isLoading: isFirstPage decides whether an empty
 * reply shows the no-result layout, and isLoading stops a second page request from starting while
 * one is pending. Favourite events from EventBus replace matching products in place.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.productsAdapters.FavProduct;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.OptionContentFilter;
import sa.eldarel.matajer.models.ProductDetails.OptionFilter;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class FilterResultFragment extends MyCallBackBasicFragment {
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    RecyclerView rvFilterProducts;
    /**
     * Every product loaded so far, across all pages; fillData appends to it and hands the whole
     * list to the adapter, and refresh clears it.
     */
    ArrayList<Product> products = new ArrayList<>();
    ProductsAdapter adapter;
    /**
     * page is the page number last requested, and lastPage comes from pagination_data.lastPage in
     * the latest reply; scroll paging continues only while page < lastPage.
     */
    int page = 1;
    int lastPage = 1;
    /**
     * Stays true until a scroll-triggered load; while true, an empty reply shows the no-result
     * layout instead of appending to the grid.
     */
    private boolean isFirstPage = true;
    /**
     * Set before each request and cleared once a reply or failure arrives, so the scroll listener
     * cannot start overlapping page requests.
     */
    boolean isLoading = false;
    private LinearLayoutManager layoutManager;
    View fragment;
    private String searhKeyword;
    /**
     * Filter options from the "DATA" argument; formateDataForApi works on a copy of them, so this
     * list is rebuilt into the same map on every refresh or retry.
     */
    private ArrayList<OptionFilter> data;
    private ArrayList<OptionFilter> data1;
    private LinearLayout pageContent;
    /**
     * Parsed from the "selected_cats" JSON argument; each id is added to the "categories" request
     * value.
     */
    ArrayList<FilterableCatModel> selectedCats = new ArrayList<>();
    private LinearLayout layoutNoResult;
    /**
     * The map used by the latest getProducts call; scroll paging reuses it so later pages keep the
     * same filters.
     */
    private Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_filter_results, container, false);
        ButterKnife.bind(this, fragment);
        // Both arguments must be present, since getArguments() is used without a null check.
        data = getArguments().getParcelableArrayList("DATA");
        String selected_cats = getArguments().getString("selected_cats");
        selectedCats = (new Gson().fromJson(selected_cats, new TypeToken<ArrayList<FilterableCatModel>>() {
        }.getType()));

        rvFilterProducts = (RecyclerView) fragment.findViewById(R.id.rv_products);
        pageContent = (LinearLayout) fragment.findViewById(R.id.page_content);
        layoutNoResult = (LinearLayout) fragment.findViewById(R.id.layout_no_result);
        // setupProducts must run before getProducts, because the reply callbacks write to the
        // adapter and to the views it sets up.
        setupInternetConnection();
        setupProducts();
        getProducts(page, formateDataForApi(data, selectedCats));
        setupPullToRefresh();

        // The fragment stays registered until onDestroy, so this check stops a recreated view from
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return fragment;
    }

    /**
     * Turns the filters into request parameters: each filter name maps to a bracketed id list,
     * category ids go under "categories", and a non-empty keyword goes under "q". For example,
     * sub-category ids [5,6] plus a selected category with id 3 give "categories" = "[5,6,3]".
     */
    private Map<String, String> formateDataForApi(List<OptionFilter> selected_filters, ArrayList<FilterableCatModel> filterableCatModels) {
        Timber.d("formateDataForApi %s", selected_filters.size());
        Map<String, String> params = new HashMap<>();
        Gson gson = new Gson();

        List<Integer> selectedSubCat = new ArrayList<>();
        List<OptionContentFilter> tobeRemoved = new ArrayList<>();

        // Serialising to JSON and parsing back yields new objects, so removing option contents
        // below never changes the caller's list, which is reused on every refresh.
        String json = gson.toJson(selected_filters);
        List<OptionFilter> filters = new Gson().fromJson(json, new TypeToken<List<OptionFilter>>() {
        }.getType());


        for (int i = 0; i < filters.size(); i++) {
            Timber.d("getId %s", filters.get(i).getId());
            Timber.d("getSelectedOptionContentsSub %s", filters.get(i).getSelectedOptionContents());
            // For the filter with id 2, a selected option content that has sub-ids takes priority:
            // its sub-id list is sent as JSON under the filter's name.
            if (filters.get(i).getId() == 2 && filters.get(i).getSelectedOptionContent() != null && filters.get(i).getSelectedOptionContent().getSelectedIdsSub() != null && filters.get(i).getSelectedOptionContent().getSelectedIdsSub().size() > 0) {
                Timber.d("if1 ");
                Timber.d("%s %s", filters.get(i).getFilterName(), gson.toJson(filters.get(i).getSelectedOptionContent().getSelectedIdsSub()));
                params.put(filters.get(i).getFilterName(), gson.toJson(filters.get(i).getSelectedOptionContent().getSelectedIdsSub()));
            } else if (filters.get(i).getId() == 2 && filters.get(i).getSelectedOptionContents() != null && filters.get(i).getSelectedOptionContents().size() > 0) {
                Timber.d("if2 ");
                Timber.d("else 2");
                for (OptionContentFilter ocf : filters.get(i).getSelectedOptionContents()) {
                    Timber.d("for 2 %s", ocf.toString());
                    if (!ocf.isParentChecked() && ocf.getSelectedIds() != null && ocf.getSelectedIds().size() > 0) {
                        selectedSubCat.addAll(ocf.getSelectedIds());
                        tobeRemoved.add(ocf);
                    }
                }
                filters.get(i).getSelectedOptionContents().removeAll(tobeRemoved);

                if (filters.get(i).getSelectedIdsAsString().length() > 0) {
                    params.put(filters.get(i).getFilterName(), "[" + filters.get(i).getSelectedIdsAsString() + "]");
                }
            } else if (filters.get(i).getSelectedIdsAsString().length() > 0) {
                Timber.d("if3 ");
                params.put(filters.get(i).getFilterName(), "[" + filters.get(i).getSelectedIdsAsString() + "]");
            }
        }
        // Category ids are appended after any sub-category ids, and duplicates are not removed; a
        // null list is skipped.
        if (filterableCatModels != null) {
            for (FilterableCatModel fcm : filterableCatModels) {
                selectedSubCat.add(fcm.getId());
            }
        }
        // The "categories" key is left out entirely when there are no ids.
        if (selectedSubCat.size() > 0) {
            params.put("categories", gson.toJson(selectedSubCat));
        }

        if (searhKeyword != null && !searhKeyword.isEmpty()) {
            params.put("q", searhKeyword);
        }
        Timber.d("formateDataForApi %s", selected_filters.size());
        Timber.d("params %s", params.toString());
        return params;
    }

    /**
     * Unregistering here rather than when the view is destroyed keeps the subscription for the
     * fragment's whole life, which pairs with the isRegistered check in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Refresh goes back to page 1 with isFirstPage true and clears the list before requesting, so
     * the reply replaces the old items instead of being appended to them.
     */
    private void setupPullToRefresh() {
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFirstPage = true;
                products.clear();
                adapter.notifyDataSetChanged();
                startRefreshing();
                getProducts(page, formateDataForApi(data, selectedCats));
            }
        });
    }

    /**
     * Reconnect hides both layouts and retries the current page with a freshly built map; the
     * reply callbacks then decide which layout to show.
     */
    private void setupInternetConnection() {
        Button btnReconnect = (Button) fragment.findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.GONE);
                getProducts(page, formateDataForApi(data, selectedCats));
            }
        });
    }

    /**
     * Stores params for scroll paging, then checks connectivity before calling the service; with
     * no connection only the no-internet layout is shown. The request uses the page passed in.
     */
    private void getProducts(int page, Map<String, String> params) {
        isLoading = true;
        this.params = params;
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean status) {
                if (status) {
                    WebServiceFunctions.getProductsFromFilter(getActivity(), page, params, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String response) {
                            Timber.d("getProductsFromFilter %s", response);
                            try {
                                JSONObject resObj = new JSONObject(response);
                                // When status is false, the server's message is shown in a dialog
                                // and the list is left unchanged.
                                boolean status = resObj.getBoolean("status");   //true or false
                                if (status) {
                                    JSONObject pagination_data = resObj.getJSONObject("pagination_data");
                                    // lastPage is overwritten on every successful reply, so the
                                    // paging limit follows the latest server answer.
                                    int lp = pagination_data.getInt("lastPage");
                                    lastPage = lp;    //assign last page to be able to load more pages
                                    JSONArray data = resObj.getJSONArray("items");
                                    ArrayList<Product> products = new Gson().fromJson(data.toString(), new TypeToken<List<Product>>() {
                                    }.getType());   //assign the fetched products objects to our list
                                    // Pages after the first are appended even when empty; only a
                                    // first-page reply can switch to the no-result layout.
                                    if (!isFirstPage) {   //not the first page so add data to rv
                                        fillData(products);
                                    } else {
                                        if (products.size() == 0) {
                                            layoutNoResult.setVisibility(View.VISIBLE);
                                            rvFilterProducts.setVisibility(View.GONE);
                                            pageContent.setVisibility(View.GONE);
                                            end_of_products_tv.setVisibility(View.GONE);
                                        } else {
                                            fillData(products);
                                            rvFilterProducts.setVisibility(View.VISIBLE);
                                            layoutNoResult.setVisibility(View.GONE);
                                            pageContent.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    isLoading = false;
                                } else {
                                    String message = resObj.getString("message");
                                    Utility.showAlertDialog(getActivity(), "" + message);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                if (isFirstPage) {
                                    pageContent.setVisibility(View.GONE);
                                    layoutNoResult.setVisibility(View.VISIBLE);
                                }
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
                            isLoading = false;
                            dismissDialog();
                            stopShimmer();
                            pageContent.setVisibility(View.GONE);
                            layoutNoResult.setVisibility(View.VISIBLE);
                            Timber.d("////2**onError %s", error);
                        }
                    });
                } else {
                    isLoading = false;
                    dismissDialog();
                    stopShimmer();
                    pageContent.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends the new page to the shared list and passes the full list to the adapter. The
     * end-of-products label shows once page equals lastPage: with lastPage 3, it appears after
     * page 3 loads and stays hidden for pages 1 and 2.
     */
    private void fillData(ArrayList<Product> products) {
        this.products.addAll(products);   //add item to global array
        adapter.setData(this.products);    //fill this data to rv
        if (page == lastPage)
            end_of_products_tv.setVisibility(View.VISIBLE);
        else
            end_of_products_tv.setVisibility(View.GONE);
    }

    private void setupProducts() {
        adapter = new ProductsAdapter();
        layoutNoResult.setVisibility(View.GONE);
        pageContent.setVisibility(View.VISIBLE);
        // Two-column grid; the scroll listener below depends on this layout manager to find the
        // last visible item.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        rvFilterProducts.setLayoutManager(layoutManager);
        adapter.seProductsAdapter(this, R.layout.row_product_horizontal);
        adapter.setUserLogin(preferencesHelper.isUserLogin());
        rvFilterProducts.setAdapter(adapter);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int visibleItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // diff is the distance in pixels between the bottom of the scroll content and the
                // bottom of the visible area; for a content bottom of 5000, height 1800 and
                // scrollY 2500, diff is 700, which is under 1000, so a load may start.
                int diff = v.getChildAt(v.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()); //check if we've reached the bottom of the scroll
                if (diff < 1000 && !isLoading) {
                    if (visibleItemCount > 0) {
                        // getItemCount is the adapter's total item count, so this asks whether the
                        // final item is the last visible one.
                        if (visibleItemCount - 1 == lastVisibleItemPosition) {

                            // Cleared before the request so the reply is appended to the grid
                            // instead of being treated as a first page.
                            isFirstPage = false;
                            if (page < lastPage) {
                                page++;
                                getProducts(page, params);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread. Events posted under this class's own simple name are ignored;
     * otherwise a product equal to the event's product by Product.equals is replaced and only its
     * row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavProduct event) {
        Product product = event.getProduct();
        if (product != null) {
            if (event.getName().equals(FilterResultFragment.class.getSimpleName()))
                return;
            Timber.d("onMessageEvent %s %s", product.getName(), product.getIsFavorite());
            if (products.contains(product)) {
                int position = products.indexOf(product);
                products.set(position, product);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
