/*
 * Fetches all main categories with their sub-categories in one request, into two lists that share
 * indexes, so the side item at position i owns subCategories.get(i). Selecting a main category
 * flags it, copies its sub-categories into shownSubCategories for the second list, and requests
 * its trademarks for a three-column grid. Taps on a sub-category, a trademark or the "more" label
 * open DisplayCategoryProductsFragment with a type string, an id, a name and one more id. selected
 * is the state that the click handlers and the trademark request all read.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.categoryAdapters.CategoriesAdapter;
import sa.eldarel.matajer.adapters.categoryAdapters.TradeMarksAdapter;
import sa.eldarel.matajer.databinding.FragmentNav2CategoryBinding;
import sa.eldarel.matajer.fragments.HomeTabFragments.DisplayCategoryProductsFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Category;
import sa.eldarel.matajer.models.TradeMark;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// Main categories on the side; the chosen one's sub-categories and brands, each opening its products
public class Nav2_CategoryFragment extends MyCallBackBasicFragment {
    FragmentNav2CategoryBinding binding;
    ArrayList<Category> mainCategories = new ArrayList<>();
    /**
     * Holds one list per main category at the same index; without this alignment, select would
     * show another category's children.
     */
    List<List<Category>> subCategories = new ArrayList<>();
    /**
     * subAdapter's list, refilled in place on each selection.
     */
    ArrayList<Category> shownSubCategories = new ArrayList<>();
    ArrayList<TradeMark> tradeMarks = new ArrayList<>();
    CategoriesAdapter mainAdapter, subAdapter;
    TradeMarksAdapter tradeMarksAdapter;
    /**
     * Set by select; the sub-category, "more" and trademark handlers read it, so they assume a
     * load has already selected something.
     */
    Category selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav2CategoryBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        mainAdapter = new CategoriesAdapter(getActivity(), R.layout.row_category_left_slide_item, mainCategories);
        mainAdapter.setListener(this::select);
        binding.rvMainCats.setAdapter(mainAdapter);
        subAdapter = new CategoriesAdapter(getActivity(), R.layout.row_category_parent_item, shownSubCategories);
        subAdapter.setListener(pos -> DisplayCategoryProductsFragment.open(this, "subCategory",
                shownSubCategories.get(pos).getId(), shownSubCategories.get(pos).getName(), selected.getId()));
        binding.rvParentCategory.setAdapter(subAdapter);
        binding.rvBrands.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tradeMarksAdapter = new TradeMarksAdapter(getActivity(), R.layout.row_brand2, tradeMarks);
        // Trademarks pass 0 as the last id, where sub-categories and "more" pass the selected main
        // category's id.
        tradeMarksAdapter.setListener(pos -> DisplayCategoryProductsFragment.open(this, "tradeMark",
                tradeMarks.get(pos).getId(), tradeMarks.get(pos).getName(), 0));
        binding.rvBrands.setAdapter(tradeMarksAdapter);
        binding.lblMore.setOnClickListener(v -> DisplayCategoryProductsFragment.open(this, "mainCategory",
                selected.getId(), selected.getName(), selected.getId()));
        // A refresh reloads everything and selects the first main category again.
        pullToRefresh.setOnRefreshListener(this::getMainCategories);
        getMainCategories();
        return binding.getRoot();
    }

    private void select(int pos) {
        // Only one main category is flagged at a time, and the whole side list is redrawn to show
        // it.
        for (Category category : mainCategories) category.setSelected(false);
        selected = mainCategories.get(pos);
        selected.setSelected(true);
        mainAdapter.notifyDataSetChanged();
        shownSubCategories.clear();
        // For example, tapping position 2 shows the sub_categories parsed from the third item.
        shownSubCategories.addAll(subCategories.get(pos));
        subAdapter.notifyDataSetChanged();
        binding.lblMore.setText(getString(R.string.lbl_all_products, selected.getName()));
        // Until this answer arrives, the grid still shows the previous selection's trademarks.
        getTradeMarks(selected.getId());
    }

    private void getMainCategories() {
        // The connection check runs first; when offline, no request is sent and the indicators are
        // stopped as on failure.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isConnected -> {
            if (!isConnected) {
                stopShimmer();
                stopRefreshing();
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                return;
            }
            WebServiceFunctions.getMainCategories(getActivity(), new OnFetchDataListener() {
                @Override
                public void onSuccess(String result) {
                    Timber.d("getMainCategories_onSuccess %s", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("status")) {
                            Gson gson = new Gson();
                            JSONArray items = jsonObject.getJSONArray("items");
                            // Both lists are emptied together and refilled in one loop, so their
                            // sizes stay equal.
                            mainCategories.clear();
                            subCategories.clear();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                mainCategories.add(gson.fromJson(item.toString(), Category.class));
                                JSONArray subs = item.optJSONArray("sub_categories");
                                // optJSONArray gives null for a missing or non-array value, which
                                // becomes an empty list here.
                                subCategories.add(subs == null ? Collections.emptyList()
                                        : gson.fromJson(subs.toString(), new TypeToken<List<Category>>() {
                                }.getType()));
                            }
                            binding.emptyTextview.setVisibility(mainCategories.isEmpty() ? View.VISIBLE : View.GONE);
                            binding.pageContent.setVisibility(mainCategories.isEmpty() ? View.GONE : View.VISIBLE);
                            // An empty answer hides the page and skips select, so only a non-empty
                            // list gets a selection.
                            if (!mainCategories.isEmpty()) select(0);
                        } else {
                            Utility.showAlertDialog(getActivity(), jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        // A parse error is only logged; control still falls through to stop the
                        // indicators.
                        Timber.e(e, "error");
                    }
                    stopShimmer();
                    stopRefreshing();
                }

                @Override
                public void onFail(String error) {
                    stopShimmer();
                    stopRefreshing();
                    Utility.showAlertDialog(getActivity(), error);
                }
            });
        });
    }

    private void getTradeMarks(int categoryId) {
        WebServiceFunctions.getCategoriesTradeMarks(Collections.singletonList(categoryId), getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // An answer is used only while its category is still selected. For example, if
                    // 4 is selected and then 9, a late reply for 4 is dropped instead of
                    // overwriting 9's trademarks.
                    if (jsonObject.getBoolean("status") && categoryId == selected.getId()) {
                        tradeMarks.clear();
                        tradeMarks.addAll(new Gson().fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<TradeMark>>() {
                        }.getType()));
                        tradeMarksAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String error) {
                // A failure is only logged; the grid keeps whatever trademarks it had.
                Timber.d("getCategoriesTradeMarks %s", error);
            }
        });
    }
}
