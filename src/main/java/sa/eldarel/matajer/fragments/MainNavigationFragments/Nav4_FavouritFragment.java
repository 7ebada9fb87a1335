/*
 * Shows the user's favourite products in a two-column grid, loaded page by page from
 * WebServiceFunctions.getFavorites. onResume picks the screen on each return. When signed in, it
 * reloads page 1; when signed out, it empties the list and shows a sign-in prompt. Later pages
 * load on scroll, and FavProduct events on the EventBus add or remove single products without a
 * request. Each path that changes products also switches between the empty panel and the page
 * content.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.SignActivity;
import sa.eldarel.matajer.adapters.productsAdapters.FavProduct;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.databinding.FragmentNav4FavouritBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.fragments.SearchViewManager;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;


public class Nav4_FavouritFragment extends MyCallBackBasicFragment {
    FragmentNav4FavouritBinding binding;
    ConstraintLayout searchView;
    EditText editSearch;
    ImageView searchIcon, logoPic;
    ProductsAdapter adapter;
    /**
     * Changed in place by getFavorites, onResume and the event handler, each followed by
     * notifyDataSetChanged.
     */
    ArrayList<Product> products = new ArrayList<>();
    GridLayoutManager layoutManager;
    int page = 1, lastPage = 1;
    boolean isLoading = false;
    private boolean expanded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav4FavouritBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        layoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvProducts.setLayoutManager(layoutManager);
        adapter = new ProductsAdapter();
        adapter.seProductsAdapter(this, R.layout.row_product_favourit);
        adapter.setUserLogin(preferencesHelper.isUserLogin());
        adapter.setData(products);
        binding.rvProducts.setAdapter(adapter);

        binding.btnLogin.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), SignActivity.class);
            i.putExtra("FRAGMENT_TYPE", 1);
            startActivity(i);
        });
        binding.btnShop.setOnClickListener(v -> EventBus.getDefault().post("nav_home"));
        pullToRefresh.setOnRefreshListener(() -> getFavorites(1));
        binding.nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View last = v.getChildAt(v.getChildCount() - 1);
            // All must hold: the scroll is within 1000 px of the content's end, no load is
            // running, the last loaded product is visible, and a page is left. For example, with
            // 20 products on page 1 of 2, position 19 near the bottom requests page 2.
            if (last.getBottom() - (v.getHeight() + scrollY) < 1000 && !isLoading
                    && layoutManager.findLastVisibleItemPosition() == products.size() - 1 && page < lastPage)
                getFavorites(page + 1);
        });
        setupSearch(binding.getRoot());
        // No load starts here; onResume, which follows view creation, makes the first request.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void setupSearch(View root) {
        searchView = root.findViewById(R.id.searchView);
        editSearch = root.findViewById(R.id.edit_search);
        searchIcon = root.findViewById(R.id.searchIcon);
        logoPic = root.findViewById(R.id.logoPic);
        SearchViewManager.Companion.setLogo(logoPic);
        searchView.setOnClickListener(v -> SearchViewManager.Companion.init(expanded, getContext(), searchView, searchIcon, logoPic, editSearch, e -> {
            expanded = e;
            return null;
        }));
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = editSearch.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !keyword.isEmpty() && getCallBackListener() != null) {
                Utility.closeKeyboard(getActivity(), editSearch.getWindowToken());
                // A submitted keyword goes to the callback listener with code 11, where the home
                // tab's search sends 8.
                getCallBackListener().onCallBack(11, keyword);
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything below uses the binding, so nothing is done when no view has been created.
        if (binding == null) return;
        // Login is re-read on every resume, so signing in elsewhere and coming back loads
        // favourites.
        boolean login = preferencesHelper.isUserLogin();
        adapter.setUserLogin(login);
        binding.btnLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            getFavorites(1);
        } else {
            // When signed out, the list is emptied and the prompt is shown without any request.
            products.clear();
            adapter.notifyDataSetChanged();
            stopShimmer();
            showEmpty(getString(R.string.lbl_fav_login));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void showEmpty(String text) {
        // Shows the empty panel with the given text and hides the page content; the callers'
        // non-empty branches undo both.
        binding.emptyTextview.setText(text);
        binding.layoutEmptyFav.setVisibility(View.VISIBLE);
        binding.pageContent.setVisibility(View.GONE);
    }

    private void getFavorites(int p) {
        isLoading = true;
        startRefreshing();
        askStore(listener -> WebServiceFunctions.getFavorites(p, getActivity(), listener), answer -> {
            page = p;
            lastPage = answer.getJSONObject("pagination_data").getInt("lastPage");
            ArrayList<Product> list = new Gson().fromJson(answer.getJSONArray("items").toString(), new TypeToken<List<Product>>() {
            }.getType());
            // Clearing waits for the answer, so a refresh keeps old items visible until it
            // arrives; later pages append.
            if (p == 1) products.clear();
            products.addAll(list);
            adapter.notifyDataSetChanged();
            // Only an empty first page can leave the list empty, since later pages only append.
            if (products.isEmpty()) {
                showEmpty(getString(R.string.lbl_fav_empty));
            } else {
                binding.layoutEmptyFav.setVisibility(View.GONE);
                binding.pageContent.setVisibility(View.VISIBLE);
            }
        }, () -> isLoading = false);
    }

    /*a favourite added or removed anywhere: keep this list in step*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavProduct event) {
        Product product = event.getProduct();
        if (product == null) return;
        // indexOf relies on Product equality, so an equal product from another screen counts as
        // listed.
        int index = products.indexOf(product);
        // A value of 1 adds the product at the top unless it is already listed; any other value
        // removes it if listed, so repeating an event changes nothing.
        if (product.getIsFavorite() == 1) {
            if (index < 0) products.add(0, product);
        } else if (index >= 0) {
            products.remove(index);
        }
        adapter.notifyDataSetChanged();
        if (products.isEmpty())
            showEmpty(getString(R.string.lbl_fav_empty));
        else {
            binding.layoutEmptyFav.setVisibility(View.GONE);
            binding.pageContent.setVisibility(View.VISIBLE);
        }
    }
}
