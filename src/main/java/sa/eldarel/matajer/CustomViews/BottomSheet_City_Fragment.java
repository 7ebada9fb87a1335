/*
 * Lets the user pick one City, used either as a city or as a neighborhood, from a list passed in
 * the arguments, with a search box that filters by name. cities keeps the full list, shown holds
 * the matching subset that CityAdapter renders, and selected is the current pick. Each keystroke
 * refilters shown and redraws all rows. Tapping a row stores it and redraws, so only its radio
 * button stays checked. Save marks the pick with the neighborhood flag and posts it on the
 * EventBus.
 */
package sa.eldarel.matajer.CustomViews;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.BottomSheetChooseCityBinding;
import sa.eldarel.matajer.databinding.RowFilterCityBinding;
import sa.eldarel.matajer.models.City;

public class BottomSheet_City_Fragment extends BottomSheetDialogFragment {

    private ArrayList<City> cities;
    /**
     * Final and refilled in place, so the adapter always reads this same list object.
     */
    private final ArrayList<City> shown = new ArrayList<>();
    private City selected;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetChooseCityBinding binding = BottomSheetChooseCityBinding.inflate(inflater, container, false);
        cities = (ArrayList<City>) getArguments().getSerializable("DATA");
        // A missing "DATA" argument becomes an empty list, so filter can still iterate.
        if (cities == null) cities = new ArrayList<>();
        // May be null; then no row starts checked and save does nothing until a row is tapped.
        selected = (City) getArguments().getSerializable("SELECTED_POSITION");
        boolean isNeighborhood = getArguments().getBoolean("isNeighborhood");
        binding.lblTitle.setText(isNeighborhood ? R.string.lbl_address_neighborhoods : R.string.lbl_address_city);

        CityAdapter adapter = new CityAdapter();
        binding.rvSort.setAdapter(adapter);
        // Fills shown before the first layout; with no query text, every city passes the
        // containment test.
        filter("");
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so typing " ab " searches for "ab".
                filter(s.toString().trim());
                // filter rebuilds the whole list, so every row is refreshed rather than single
                // items.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> {
            // Saving with nothing picked does nothing and leaves the sheet open.
            if (selected == null) return;
            // The flag tells the receiver whether the posted City is a city or a neighborhood.
            selected.setNeighberhood(isNeighborhood);
            EventBus.getDefault().post(selected);
            dismiss();
        });
        return binding.getRoot();
    }

    private void filter(String text) {
        // The match is a case-insensitive substring test: the query "AB" keeps a city named
        // "xabc".
        shown.clear();
        for (City city : cities)
            if (city.getName().toLowerCase().contains(text.toLowerCase()))
                shown.add(city);
    }

    class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous holder is enough, because onBindViewHolder binds the row views
            // again.
            return new RecyclerView.ViewHolder(RowFilterCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RowFilterCityBinding row = RowFilterCityBinding.bind(holder.itemView);
            City city = shown.get(position);
            row.label.setText(city.getName());
            // Matching by id lets a preselected City from the arguments check its row even when it
            // is a different instance.
            row.radioButton.setChecked(selected != null && selected.getId() == city.getId());
            // A full redraw clears the previously checked radio button and checks the new one.
            View.OnClickListener choose = v -> {
                selected = city;
                notifyDataSetChanged();
            };
            holder.itemView.setOnClickListener(choose);
            // The radio button gets the same listener, so tapping it directly also updates
            // selected.
            row.radioButton.setOnClickListener(choose);
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
