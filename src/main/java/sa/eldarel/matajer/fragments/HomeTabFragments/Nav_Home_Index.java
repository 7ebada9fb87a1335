/*
 * Shows the home feed from WebServiceFunctions.getHome as a list of sections drawn by
 * HomeSectionsAdapter. Page 1 is requested on creation and on pull-to-refresh and replaces the
 * list; later pages are appended as the scroll nears the end. page, lastPage and isLoading are
 * shared by the scroll listener and getHome. While the view exists, FavProduct events posted on
 * the EventBus replace matching products inside product sections.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import sa.eldarel.matajer.adapters.productsAdapters.FavProduct;
import sa.eldarel.matajer.databinding.FragmentNav1HomeIndexBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.nested_recyclerview.HomeSectionsAdapter;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

// The first home tab: sliders, banners and sections of getHome, page after page
public class Nav_Home_Index extends MyCallBackBasicFragment {
    FragmentNav1HomeIndexBinding binding;
    HomeSectionsAdapter adapter;
    ArrayList<HomeSectionsAdapter.Section> sections = new ArrayList<>();
    int page = 1, lastPage = 1;
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav1HomeIndexBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        adapter = new HomeSectionsAdapter(this, sections);
        binding.rvBranchs.setAdapter(adapter);
        pullToRefresh.setOnRefreshListener(() -> getHome(1));
        binding.pageContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View last = v.getChildAt(v.getChildCount() - 1);
            // Within 1000 px of the end, the next page is requested if none is loading and page <
            // lastPage. For example, content bottom 5000, height 2000 and scrollY 2100 leave 900.
            if (last.getBottom() - (v.getHeight() + scrollY) < 1000 && !isLoading && page < lastPage)
                getHome(page + 1);
        });
        EventBus.getDefault().register(this);
        getHome(1);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void getHome(int p) {
        isLoading = true;
        // isLoading is cleared only by the last lambda given to askStore.
        askStore(listener -> WebServiceFunctions.getHome(getActivity(), p, listener), answer -> {
            // page changes only when an answer arrives, so it names the last page actually loaded.
            page = p;
            lastPage = answer.getJSONObject("pagination_data").getInt("lastPage");
            // Clearing waits for the new answer, so a refresh keeps the old sections shown until
            // then.
            if (p == 1) sections.clear();
            JSONArray items = answer.getJSONArray("items");
            Gson gson = new Gson();
            for (int i = 0; i < items.length(); i++)
                sections.add(HomeSectionsAdapter.parse(gson, items.getJSONObject(i).toString()));
            adapter.notifyDataSetChanged();
            binding.emptyTextview.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        }, () -> isLoading = false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavProduct event) {
        Product product = event.getProduct();
        // Events tagged with this class's own name are skipped.
        if (product == null || event.getName().equals(Nav_Home_Index.class.getSimpleName())) return;
        for (int i = 0; i < sections.size(); i++) {
            // indexOf relies on Product equality; a product found in several product sections is
            // replaced and redrawn in each one.
            int index = sections.get(i).isProducts() ? sections.get(i).list.indexOf(product) : -1;
            if (index >= 0) {
                sections.get(i).list.set(index, product);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
