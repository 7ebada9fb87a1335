/*
 * Parses the "json" argument into Category objects and shows them with CatSubSubAdapter. Apply
 * collects the id and name of each category whose selected flag is set. It posts them on EventBus
 * as a "selected_cats" BackPressModel and then goes back.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.adapters.filterAdapters.CatSubSubAdapter;
import sa.eldarel.matajer.databinding.FragmentFilterCatsBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Category;

// The categories of the categories filter (arguments "json"); the checked ones go back to FilterFragment
public class FilterCatsFragment extends MyCallBackBasicFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFilterCatsBinding binding = FragmentFilterCatsBinding.inflate(inflater, container, false);
        List<Category> cats = new Gson().fromJson(getArguments().getString("json"), new TypeToken<List<Category>>() {
        }.getType());
        // The row callback does nothing and returns Unit. Apply reads only each Category's
        // selected flag.
        binding.recycler.setAdapter(new CatSubSubAdapter(cats, getActivity(), (cat, position) -> Unit.INSTANCE));
        binding.btnApply.setOnClickListener(v -> {
            ArrayList<FilterableCatModel> selected = new ArrayList<>();
            for (Category cat : cats)
                if (cat.isSelected())
                    selected.add(new FilterableCatModel(cat.getId(), cat.getName()));
            // The choice travels as JSON in the message's json field. When nothing is checked, it
            // is "[]".
            EventBus.getDefault().post(new BackPressModel("selected_cats", new Gson().toJson(selected)));
            getActivity().onBackPressed();
        });
        return binding.getRoot();
    }
}
