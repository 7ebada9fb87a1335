/*
 * Hosts the home tab bar and a search bar. Each tab selection builds a new child fragment that
 * replaces the one in R.id.layout_content: Nav_Home_Index for the first tab, Nav_Home_Brands for
 * the last, and Nav_Home_products with the tab's TABS key for the rest. The search bar opens and
 * closes through SearchViewManager, and a submitted keyword goes to the callback listener with
 * code 8. setToHome and clearEditTextFocus let callers reset the tabs and the search field.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.FragmentNav1HomeBinding;
import sa.eldarel.matajer.fragments.HomeTabFragments.Nav_Home_Brands;
import sa.eldarel.matajer.fragments.HomeTabFragments.Nav_Home_Index;
import sa.eldarel.matajer.fragments.HomeTabFragments.Nav_Home_products;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.fragments.SearchAdapter;
import sa.eldarel.matajer.fragments.SearchViewManager;
import sa.eldarel.matajer.utility.Utility;

public class Nav1_HomeFragment extends MyCallBackBasicFragment {
    // the home tabs: index, then the lists of products/{type}, then the brands
    static final String[] TABS = {"index", "mostOrdered", "offers", "newest", "brands"};
    /**
     * Must keep the length and order of TABS: a tab's position indexes both arrays, and showTab
     * treats the first and last positions apart.
     */
    static final int[] TAB_TITLES = {R.string.lbl_home_tab1, R.string.lbl_home_tab2, R.string.lbl_home_tab3, R.string.lbl_home_tab4, R.string.lbl_home_tab5};
    FragmentNav1HomeBinding binding;
    ConstraintLayout searchView;
    EditText editSearch;
    ImageView searchIcon, logoPic;
    SearchAdapter searchAdapter;
    /**
     * Passed to SearchViewManager on each toggle and replaced by the state its callback reports.
     */
    private boolean expanded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav1HomeBinding.inflate(inflater, container, false);
        for (int title : TAB_TITLES)
            binding.homeTabLayout.addTab(binding.homeTabLayout.newTab().setText(title));
        binding.homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added is selected before the listener exists, so its content is shown here
        // by hand.
        showTab(0);
        setupSearch(binding.getRoot());
        return binding.getRoot();
    }

    private void showTab(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new Nav_Home_Index();
        } else if (position == TABS.length - 1) {
            fragment = new Nav_Home_Brands();
        } else {
            fragment = new Nav_Home_products();
            Bundle bundle = new Bundle();
            bundle.putString("SELECTED_TAB_POSITION", TABS[position]);
            fragment.setArguments(bundle);
        }
        // Each selection builds a fresh fragment tagged with its key; re-selecting a tab does
        // nothing, since onTabReselected is empty.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, TABS[position]).commit();
    }

    private void setupSearch(View root) {
        searchView = root.findViewById(R.id.searchView);
        editSearch = root.findViewById(R.id.edit_search);
        searchIcon = root.findViewById(R.id.searchIcon);
        logoPic = root.findViewById(R.id.logoPic);
        RecyclerView rvSearch = root.findViewById(R.id.rv_search);
        searchAdapter = new SearchAdapter(requireContext());
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearch.setAdapter(searchAdapter);
        SearchViewManager.Companion.setLogo(logoPic);
        searchView.setOnClickListener(v -> toggleSearch());
        binding.alphaView.setOnClickListener(v -> toggleSearch());
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = editSearch.getText().toString().trim();
            // Only the search action with a non-blank trimmed keyword is passed on; returning
            // false leaves the event to the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !keyword.isEmpty() && getCallBackListener() != null) {
                Utility.closeKeyboard(getActivity(), editSearch.getWindowToken());
                getCallBackListener().onCallBack(8, keyword);
            }
            return false;
        });
    }

    private void toggleSearch() {
        // Both opening and closing clear the query and call updateSize(0) on the results.
        editSearch.setText("");
        searchAdapter.updateSize(0);
        SearchViewManager.Companion.init(expanded, requireContext(), searchView, searchIcon, logoPic, editSearch, e -> {
            expanded = e;
            // The overlay shows only while the bar is reported open, and a tap on it toggles
            // again.
            binding.alphaView.setVisibility(e ? View.VISIBLE : View.GONE);
            return null;
        });
    }

    public void setToHome() {
        TabLayout.Tab home = binding.homeTabLayout.getTabAt(0);
        // Calling select() on the already selected tab would not reach onTabSelected, so the
        // content is rebuilt directly; otherwise, selecting goes through the listener.
        if (home.isSelected())
            showTab(0);
        else
            home.select();
    }

    public void clearEditTextFocus() {
        // Null until setupSearch has run in onCreateView.
        if (editSearch != null) {
            editSearch.setText("");
            editSearch.clearFocus();
        }
    }
}
