/*
 * Lists every value of one OptionFilter, taken from the "DATA" argument, as rows the user can
 * toggle. checkedIds is the only selection state. It is seeded from the option's selected
 * contents, flipped by row clicks in ContentsAdapter, and turned back into a list when apply is
 * pressed. Applying stores that list in the same OptionFilter, posts it on the default EventBus
 * and goes back.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.databinding.FragmentFilterItemsBinding;
import sa.eldarel.matajer.databinding.RowFilterItemsCheckboxBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.ProductDetails.OptionContentFilter;
import sa.eldarel.matajer.models.ProductDetails.OptionFilter;

// The values of one filter; the checked ones go back to FilterFragment
public class FilterItemsFragment extends MyCallBackBasicFragment {

    private OptionFilter option;
    /**
     * Holds ids rather than objects, so checks survive rebinding; contents that share an id also
     * share one check.
     */
    private final Set<Integer> checkedIds = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFilterItemsBinding binding = FragmentFilterItemsBinding.inflate(inflater, container, false);
        // Requires arguments with a parcelable under "DATA", or the calls below fail.
        option = getArguments().getParcelable("DATA");
        if (option.getSelectedOptionContents() != null)
            for (OptionContentFilter content : option.getSelectedOptionContents())
                checkedIds.add(content.getId());
        binding.lblNumberOfProducts.setVisibility(View.GONE);
        binding.rvFilterItems.setAdapter(new ContentsAdapter());
        binding.btnApplyFilterItems.setOnClickListener(v -> {
            List<OptionContentFilter> checked = new ArrayList<>();
            // The result follows the order of getContents(), not the order of clicks, and drops
            // checked ids that match no content. For example, contents 3, 5, 9 with 9 then 3
            // checked gives [3, 9].
            for (OptionContentFilter content : option.getContents())
                if (checkedIds.contains(content.getId()))
                    checked.add(content);
            option.setSelectedOptionContents(checked);
            EventBus.getDefault().post(option);
            getActivity().onBackPressed();
        });
        return binding.getRoot();
    }

    class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty subclass; the row binding is re-derived from
            // itemView on each bind.
            return new RecyclerView.ViewHolder(RowFilterItemsCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RowFilterItemsCheckboxBinding row = RowFilterItemsCheckboxBinding.bind(holder.itemView);
            OptionContentFilter content = option.getContents().get(position);
            row.label.setText(content.getName());
            row.ratingRate.setVisibility(View.GONE);
            row.radioButton.setChecked(checkedIds.contains(content.getId()));
            row.radioButton.setOnClickListener(v -> {
                // remove returns false when the id was absent, so each click toggles: an unchecked
                // 7 is added, and a second click removes it.
                if (!checkedIds.remove(content.getId()))
                    checkedIds.add(content.getId());
                // The rebind sets the button from checkedIds, whatever the click itself did to its
                // checked state.
                notifyItemChanged(holder.getAdapterPosition());
            });
            holder.itemView.setOnClickListener(v -> row.radioButton.performClick());
        }

        @Override
        public int getItemCount() {
            return option.getContents().size();
        }
    }
}
