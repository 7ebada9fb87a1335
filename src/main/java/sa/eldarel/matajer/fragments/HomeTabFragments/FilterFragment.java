/*
 * Loads a category's filters from the server, lists them, and gathers the values the user picks
 * until they are sent back. Each row shows its filter's chosen values. Tapping a row posts the
 * category choices (option id 2) over EventBus, or hands the option to the callback listener with
 * code 34. Picks return as EventBus events that replace the matching option or the selected
 * categories. When "need_marks" is set, a new category choice reloads the trade-marks option (id
 * 1) for those category ids, and the apply button sends everything with code 42.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.FragmentFilterBinding;
import sa.eldarel.matajer.databinding.RowFilterOptionBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Category;
import sa.eldarel.matajer.models.ProductDetails.OptionContentFilter;
import sa.eldarel.matajer.models.ProductDetails.OptionFilter;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// The filters of the store (trade marks = id 1, categories = id 2, then the product options); each opens its values
public class FilterFragment extends MyCallBackBasicFragment {

    /**
     * Filled by getFilterItems and shared by the adapter, the reset and apply buttons and both
     * event handlers; an option's id picks its handling, with 1 for trade marks, 2 for categories
     * and any other id for a plain option.
     */
    private final ArrayList<OptionFilter> options = new ArrayList<>();
    /**
     * Category choices live here, not in option 2's selections, and setSelectedCats replaces the
     * whole list.
     */
    private ArrayList<FilterableCatModel> selectedCats = new ArrayList<>();
    private final OptionsAdapter adapter = new OptionsAdapter();
    private boolean needMarks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFilterBinding binding = FragmentFilterBinding.inflate(inflater, container, false);
        // The fragment needs its arguments; without them getArguments() returns null and this line
        // throws.
        needMarks = getArguments().getBoolean("need_marks");
        binding.lblNumberOfProducts.setVisibility(View.GONE);
        binding.rvFilter.setAdapter(adapter);
        // Reset clears every option's picks and empties the categories; with need_marks,
        // setSelectedCats then reloads the trade marks for an empty id list.
        binding.btnReset.setOnClickListener(v -> {
            for (OptionFilter option : options)
                option.setSelectedOptionContents(null);
            setSelectedCats(new ArrayList<>());
        });
        binding.btnMakeFilter.setOnClickListener(v -> {
            if (getCallBackListener() != null) {
                Intent intent = new Intent();
                // The options go as Parcelables and the categories as a Gson JSON string.
                intent.putParcelableArrayListExtra("options", options);
                intent.putExtra("selected_cats", new Gson().toJson(selectedCats));
                getCallBackListener().onCallBack(42, intent);
            }
        });
        // EventBus throws if one subscriber registers twice, and onCreateView can run again on the
        // same instance while unregistering waits for onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // the filters of the screen's main category, else of its category (ID), else of the whole store
        int categoryId = getArguments().getInt("mainCategoryId");
        // For example, mainCategoryId 0 with ID 15 asks for category 15's filters.
        getFilterItems(categoryId > 0 ? categoryId : getArguments().getInt("ID"));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getFilterItems(int categoryId) {
        showDialog();
        WebServiceFunctions.getFilterItems(categoryId, getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String response) {
                dismissDialog();
                Timber.d("getFilterItems %s", response);
                try {
                    JSONObject resObj = new JSONObject(response);
                    if (resObj.getBoolean("status")) {
                        // A parse error or a missing "status" field is only logged, so the list
                        // stays as it was.
                        options.addAll(new Gson().fromJson(resObj.getJSONArray("items").toString(), new TypeToken<List<OptionFilter>>() {
                        }.getType()));
                        adapter.notifyDataSetChanged();
                    } else {
                        Utility.showAlertDialog(getActivity(), resObj.getString("message"));
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String error) {
                dismissDialog();
                if (isAdded())
                    Utility.showAlertDialog(getActivity(), getString(R.string.errorFromServer));
            }
        });
    }

    // the trade marks filter offers only the marks of the chosen categories
    private void getCategoriesTradeMarks(List<Integer> categories, OptionFilter marks) {
        WebServiceFunctions.getCategoriesTradeMarks(categories, getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resObj = new JSONObject(response);
                    if (resObj.getBoolean("status")) {
                        List<OptionContentFilter> contents = new Gson().fromJson(resObj.getJSONArray("items").toString(), new TypeToken<List<OptionContentFilter>>() {
                        }.getType());
                        // The marks option's contents are replaced in place and its old picks
                        // dropped. A failed request only logs, leaving the earlier marks.
                        marks.getContents().clear();
                        marks.getContents().addAll(contents);
                        marks.setSelectedOptionContents(null);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String error) {
                Timber.d("getCategoriesTradeMarks %s", error);
            }
        });
    }

    // the values chosen in FilterItemsFragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OptionFilter option) {
        // The incoming object replaces the stored option with the same id, so its picks show in
        // the row. An id missing from the list changes nothing.
        for (int i = 0; i < options.size(); i++)
            if (options.get(i).getId() == option.getId())
                options.set(i, option);
        adapter.notifyDataSetChanged();
    }

    // the categories chosen in FilterCatsFragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackPressModel model) {
        // This fragment is also registered when openOption posts "show_cat_frag", so it receives
        // its own event and ignores it here.
        if (model.getValue().equals("selected_cats"))
            setSelectedCats(new Gson().fromJson(model.getJson(), new TypeToken<ArrayList<FilterableCatModel>>() {
            }.getType()));
    }

    private void setSelectedCats(ArrayList<FilterableCatModel> cats) {
        selectedCats = cats;
        adapter.notifyDataSetChanged();
        // Each option with id 1 gets its own request for the same category ids.
        if (needMarks) {
            List<Integer> ids = new ArrayList<>();
            for (FilterableCatModel cat : selectedCats)
                ids.add(cat.getId());
            for (OptionFilter option : options)
                if (option.getId() == 1)
                    getCategoriesTradeMarks(ids, option);
        }
    }

    private void openOption(OptionFilter option) {
        if (option.getId() == 2) {
            // The JSON round trip turns the contents into new Category objects. This lets them be
            // flagged selected by matching ids without touching the option's own contents.
            List<Category> cats = new Gson().fromJson(new Gson().toJson(option.getContents()), new TypeToken<List<Category>>() {
            }.getType());
            for (Category cat : cats)
                for (FilterableCatModel selected : selectedCats)
                    if (selected.getId() == cat.getId())
                        cat.setSelected(true);
            EventBus.getDefault().post(new BackPressModel("show_cat_frag", new Gson().toJson(cats)));
        } else if (getCallBackListener() != null) {
            // Code 34 opens one option's values; code 42 is the apply result.
            getCallBackListener().onCallBack(34, option);
        }
    }

    class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty subclass; the row's bindings
            // are fetched again with bind() on each bind.
            return new RecyclerView.ViewHolder(RowFilterOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RowFilterOptionBinding row = RowFilterOptionBinding.bind(holder.itemView);
            OptionFilter option = options.get(position);
            List<String> chosen = new ArrayList<>();
            if (option.getId() == 2) {
                for (FilterableCatModel cat : selectedCats)
                    chosen.add(cat.getName());
            } else if (option.getSelectedOptionContents() != null) {
                for (OptionContentFilter content : option.getSelectedOptionContents())
                    chosen.add(content.getName());
            }
            row.lblTitle.setText(option.getName());
            // Joined with the Arabic comma, so picks "A" and "B" show as "A، B", and no picks show
            // an empty line.
            row.lblContent.setText(TextUtils.join("، ", chosen));
            // The listener holds the option bound at this moment. Each change calls
            // notifyDataSetChanged, which rebinds the rows and so keeps the listener on the
            // current object.
            holder.itemView.setOnClickListener(v -> openOption(option));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
