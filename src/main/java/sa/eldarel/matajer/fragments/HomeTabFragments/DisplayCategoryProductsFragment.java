/*
 * Shows a paged list of products for an id and a type, either as a two-column grid or as a single
 * list. getProducts loads one page through askStore. Page 1 replaces the list, and later pages,
 * requested as the scroll nears the bottom, are appended to it. Sort choices and favourite changes
 * arrive as EventBus events while the view exists. The filter button hands the id and the main
 * category to the host through callback 33.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sa.eldarel.matajer.CustomViews.BottomSheet_Sorting_Fragment;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.adapters.productsAdapters.FavProduct;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.databinding.FragmentDisplayProductsBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

// The products of a category, a trademark or a type (newest, offers, mostOrdered): arguments DATA (id), TYPE,
// mainCategoryId, showtoolbar
public class DisplayCategoryProductsFragment extends MyCallBackBasicFragment {
    FragmentDisplayProductsBinding binding;
    ProductsAdapter adapter;
    ArrayList<Product> products = new ArrayList<>();
    LinearLayoutManager layoutManager;
    String type, sortingBy = "";
    /**
     * page is the last page loaded and lastPage is the count from the server's pagination data.
     * Both start at 1, so no further page is asked for before the first answer.
     */
    int id, mainCategoryId, page = 1, lastPage = 1;
    /**
     * Blocks a second page request while one is pending. The third callback given to askStore
     * clears it.
     */
    boolean isLoading = false;

    // Opens the products of a category / trademark / type through MainActivity's case 7
    public static void open(MyCallBackBasicFragment from, String type, int id, String title, int mainCategoryId) {
        // Without a listener nothing opens. DATA, TYPE and mainCategoryId are the keys
        // onCreateView reads back.
        if (from.getCallBackListener() == null) return;
        Intent intent = new Intent();
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", id);
        intent.putExtra("TITLE", title);
        intent.putExtra("mainCategoryId", mainCategoryId);
        from.getCallBackListener().onCallBack(7, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDisplayProductsBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        id = getArguments().getInt("DATA");
        type = getArguments().getString("TYPE");
        mainCategoryId = getArguments().getInt("mainCategoryId");
        if (getArguments().getBoolean("showtoolbar") && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).showToolbar();
        adapter = new ProductsAdapter();
        adapter.setData(products);
        binding.listGridRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showAs(checkedId == R.id.radio_button_grid));
        // Checking grid after the listener is attached lets showAs create layoutManager and attach
        // the adapter. The scroll listener reads layoutManager.
        binding.radioButtonGrid.setChecked(true);
        binding.btnSort.setOnClickListener(v -> {
            BottomSheet_Sorting_Fragment sortingSheet = new BottomSheet_Sorting_Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabType", type);
            bundle.putString("sortingBy", sortingBy);
            sortingSheet.setArguments(bundle);
            sortingSheet.show(getChildFragmentManager(), "sorting");
        });
        binding.btnFilter.setOnClickListener(v -> {
            if (getCallBackListener() == null) return;
            Intent intent = new Intent();
            // On a "tradeMark" screen, ID is 0 and need_marks is false. For any other type, say
            // with id 12, ID is 12 and need_marks is true.
            intent.putExtra("ID", "tradeMark".equals(type) ? 0 : id);
            intent.putExtra("mainCategoryId", mainCategoryId);
            intent.putExtra("need_marks", !"tradeMark".equals(type));
            getCallBackListener().onCallBack(33, intent);
        });
        pullToRefresh.setOnRefreshListener(() -> getProducts(1));
        binding.nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View last = v.getChildAt(v.getChildCount() - 1);
            // A next page is requested only when four things hold: the content bottom is within
            // 1000 px of the visible bottom, no load is pending, the last product is visible, and
            // pages remain. With a bottom of 5000, a height of 1800 and scrollY 2300, the gap is
            // 900, so page + 1 is loaded if page < lastPage.
            if (last.getBottom() - (v.getHeight() + scrollY) < 1000 && !isLoading
                    && layoutManager.findLastVisibleItemPosition() == products.size() - 1 && page < lastPage)
                getProducts(page + 1);
        });
        EventBus.getDefault().register(this);
        getProducts(1);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onCreateView, so each view registers once and no
        // events reach a destroyed binding.
        EventBus.getDefault().unregister(this);
    }

    private void showAs(boolean grid) {
        // The grid uses two columns. The row layout is switched to match, and the adapter is set
        // again so the rows are rebuilt.
        layoutManager = grid ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext());
        binding.rvProducts.setLayoutManager(layoutManager);
        adapter.seProductsAdapter(this, grid ? R.layout.row_product_horizontal : R.layout.row_product_vertical);
        binding.rvProducts.setAdapter(adapter);
    }

    private void getProducts(int p) {
        isLoading = true;
        askStore(listener -> WebServiceFunctions.getProducts(getActivity(), id, type, p, sortingBy, listener), answer -> {
            // page changes only when an answer arrives. A failed request for page 3 leaves page at
            // 2, so scrolling can ask again.
            page = p;
            lastPage = answer.getJSONObject("pagination_data").getInt("lastPage");
            ArrayList<Product> list = new Gson().fromJson(answer.getJSONArray("items").toString(), new TypeToken<List<Product>>() {
            }.getType());
            // Page 1 comes from the first load, a refresh or a new sort, and it replaces the list.
            if (p == 1) products.clear();
            products.addAll(list);
            adapter.notifyDataSetChanged();
            binding.emptyTextview.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
            binding.filterToolsLayout.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        }, () -> isLoading = false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OptionContent optionContent) {
        sortingBy = optionContent.getContent();
        String[] labels = getResources().getStringArray(R.array.sorting_labels);
        // The label shown is the one at the same index in sorting_labels as the key's index in
        // SORTING. A key at index 2 shows labels[2].
        binding.filterTypeTv.setText(labels[Arrays.asList(BottomSheet_Sorting_Fragment.SORTING).indexOf(sortingBy)]);
        getProducts(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavProduct event) {
        Product product = event.getProduct();
        // Events posted under this class's own name are ignored. Other events replace the equal
        // product in place, and products not in the list are ignored.
        if (product == null || event.getName().equals(DisplayCategoryProductsFragment.class.getSimpleName())) return;
        int index = products.indexOf(product);
        if (index >= 0) {
            products.set(index, product);
            adapter.notifyItemChanged(index);
        }
    }
}
