/*
 * Shows a product's options as rows, each with a dropdown of that option's contents. Each row is
 * backed by an OptionSpinnerAdapter kept in AllOptionContentAdapters at the same index as the
 * option in items. A dropdown choice records the selection in that spinner adapter and writes the
 * chosen text, with any extra price, into the field. It also reports the option to the listener.
 * getSelectedItem and getSelectedOptionContentItem later read the selections back by index, and
 * showError marks rows that still have no selection.
 */
package sa.eldarel.matajer.adapters.productDetailsAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.ProductDetails.Option;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;

import timber.log.Timber;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.MyViewHolder> {

    private List<Option> items;
    Activity activity;
    int resource;
    private OnItemSelectedListener listener;
    OptionSpinnerAdapter optionSpinnerAdapter;
    /**
     * Index i holds the dropdown adapter for items[i]; removals in clearDataBut keep the two lists
     * aligned.
     */
    private List<OptionSpinnerAdapter> AllOptionContentAdapters;
    /**
     * One flag is shared by all rows: after any choice, every option title is shown on the next
     * bind.
     */
    boolean selected;
    private Boolean isShowError = false;

    public OptionAdapter(Activity activity, int resource, List<Option> items) {
        this.items = items;
        this.resource = resource;
        this.activity = activity;
        AllOptionContentAdapters = new ArrayList<>();

    }


    @Override
    public OptionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(activity).inflate(resource, parent, false);

        OptionAdapter.MyViewHolder vh = new OptionAdapter.MyViewHolder(v);
        vh.adapter = this;
        return vh;
    }

    /**
     * Rebinds all rows so each error label is recalculated from whether its dropdown has a
     * selection.
     */
    public void showError(Boolean is) {
        isShowError = is;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final OptionAdapter.MyViewHolder holder, final int position) {

        Option option = items.get(position);
        holder.lbl_title.setText("" + option.getName());

        if (selected)
            holder.lbl_title.setVisibility(View.VISIBLE);
        else
            holder.lbl_title.setVisibility(View.GONE);

        OptionSpinnerAdapter optionSpinnerAdapter = new OptionSpinnerAdapter(activity, R.layout.row_option_text, option.getContents());

        // prevent adapter duplicate
        if (!AllOptionContentAdapters.contains(optionSpinnerAdapter)) {
            AllOptionContentAdapters.add(optionSpinnerAdapter);
        }
        holder.editTextFilledExposedDropdown.setHint(activity.getString(R.string.choose) + " " + option.getName());
        // The dropdown is backed by the stored adapter at this row's index, not necessarily the
        // instance built above. A selection therefore survives rebinding only while list index and
        // row position line up.
        holder.editTextFilledExposedDropdown.setAdapter(AllOptionContentAdapters.get(position));
        holder.editTextFilledExposedDropdown.setOnItemClickListener((parent, view, position2, id) -> {
            OptionContent selectedContent = option.getContents().get(position2);

            // The row's current position is read at click time rather than the bound position, so
            // the right adapter is used even if rows have shifted.
            OptionSpinnerAdapter optionSpinnerAdapter1 = AllOptionContentAdapters.get(holder.getAdapterPosition());
            optionSpinnerAdapter1.itemCheckChanged(position2);

            String content = selectedContent.getContent();
            Double additionalPrice = selectedContent.getAdditionalPrice();
            // A positive extra price is appended to the content. For example, "Large" with 5.0
            // becomes "Large ( + 5 <currency> )", and with 2.5 it becomes "Large ( + 2.5
            // <currency> )". Zero or less shows the content alone.
            if (additionalPrice > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(content);
                stringBuilder.append(" ");
                if (additionalPrice % 1 == 0) {
                    stringBuilder.append("( + ").append(additionalPrice.intValue()).append(" ").append(CurrencyController.Companion.getCurrency()).append(" )");
                } else {
                    stringBuilder.append("( + ").append(additionalPrice).append(" ").append(CurrencyController.Companion.getCurrency()).append(" )");

                }

                holder.editTextFilledExposedDropdown.setText(stringBuilder);

            } else {
                holder.editTextFilledExposedDropdown.setText(content);
            }
            holder.textInputLayout.setBoxStrokeColor(ContextCompat.getColor(activity, R.color.colorIconAccount));
            selected = true;
            // Called without a null check, so setListener must run before the user can pick a
            // value.
            listener.onOptionSelected(option);

            // When this row was flagged, a full rebind clears its error now that its adapter holds
            // a selection.
            if (holder.error_tv.getVisibility() == View.VISIBLE) {
                showError(true);
            }

        });

        if (isShowError) {
            if (AllOptionContentAdapters.get(position).getSelectedItem() == null) {
                holder.error_tv.setVisibility(View.VISIBLE);
            } else {
                holder.error_tv.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.error_tv.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView lbl_title;
        private TextView error_tv;
        private OptionAdapter adapter;
        TextInputLayout textInputLayout;
        AutoCompleteTextView editTextFilledExposedDropdown;

        public MyViewHolder(View v) {
            super(v);
            AppConst.applyFont(false, activity, v);
            error_tv = v.findViewById(R.id.error_tv);
            lbl_title = v.findViewById(R.id.optionTitle);
            textInputLayout = itemView.findViewById(R.id.textiputlayout);
            editTextFilledExposedDropdown = itemView.findViewById(R.id.filled_exposed_dropdown);

        }

        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Writes each chosen content into its Option and returns the same items list, not a new one.
     * Options with no choice keep whatever selected content they already had. The index guard
     * skips adapters that have no matching option.
     */
    public List<Option> getSelectedItem() {
        Timber.d("getSelected adapter %s", AllOptionContentAdapters.size());

        for (int i = 0; i < AllOptionContentAdapters.size(); i++) {
            if (i < items.size())
                if (AllOptionContentAdapters.get(i).getSelectedItem() != null) {
                    items.get(i).setSelectedOptionContent(AllOptionContentAdapters.get(i).getSelectedItem());
                }
        }
        Timber.d("getSelectedItem %s", items.size());

        return items;


    }

    /**
     * Only chosen contents are collected, in row order, so the result can be shorter than the
     * option count or empty.
     */
    public ArrayList<OptionContent> getSelectedOptionContentItem() {
        ArrayList<OptionContent> selectedOptionsContents = new ArrayList<>();

        for (int i = 0; i < AllOptionContentAdapters.size(); i++) {
            if (i < items.size())
                if (AllOptionContentAdapters.get(i).getSelectedItem() != null) {
                    selectedOptionsContents.add(AllOptionContentAdapters.get(i).getSelectedItem());
                }
        }
        Timber.d("getSelectedOptionContentItem %s", selectedOptionsContents);

        return selectedOptionsContents;


    }

    /**
     * Does nothing until a listener has been given through setListener.
     */
    public void setSelected(int position) {
        if (listener != null)
            listener.onItemSelected(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces matching options in place, found through contains and indexOf, so their positions
     * stay the same. Options in data that are not already in items are ignored, and none are added
     * or removed.
     */
    public void setData(List<Option> data) {
        Timber.d("setData %s", data.toString());

        for (int i = 0; i < data.size(); i++) {
            Option option = data.get(i);
            if (items.contains(option)) {
                int desiredIndex = items.indexOf(option);
                items.set(desiredIndex, option);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Removes the given option and the dropdown adapter at the same index, keeping both lists
     * aligned. If the option is not found, nothing is removed but the rows are still redrawn.
     */
    public void clearDataBut(Option excludedOption) {
        int index = items.indexOf(excludedOption);
        if (index >= 0) {
            items.remove(index);
            if (index < AllOptionContentAdapters.size())
                AllOptionContentAdapters.remove(index);
        }
        notifyDataSetChanged();
    }


    /**
     * onItemSelected is fired by setSelected, while onOptionSelected is fired each time a dropdown
     * value is chosen.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        void onOptionSelected(Option option);
    }

}
