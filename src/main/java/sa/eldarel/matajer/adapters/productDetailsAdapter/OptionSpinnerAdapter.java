/*
 * Feeds option values to a dropdown widget such as a Spinner, showing each option's text and, when
 * it costs extra, its added price with the current currency. getView and getDropDownView share
 * createItemView, so the closed and the open list render rows the same way and reuse recycled
 * views. Selection is reported by callers through itemCheckChanged, which stores the position and
 * notifies the listener set with setListner. getSelectedItem then returns that option.
 */
package sa.eldarel.matajer.adapters.productDetailsAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.utility.CurrencyController;

import timber.log.Timber;

public class OptionSpinnerAdapter extends ArrayAdapter<OptionContent> {
    private List<OptionContent> values;
    private final int mResource;

    private Context context;
    LayoutInflater flater;
    /**
     * Starts at -1, so getSelectedItem returns null until itemCheckChanged has been called.
     */
    private int selectedPosition = -1;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public OptionSpinnerAdapter(Activity context,
                                int resource,
                                List<OptionContent> objects) {
        super(context, resource, objects);

        this.mResource = resource;
        this.values = objects;
        this.context = context;
        Timber.d("values %s",objects);
    }

    public void setListner(OnItemSelectedListener listner) {
        this.listener = listner;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        if (values != null)
            return values.size();
        else
            return 0;
    }

    @Override
    public OptionContent getItem(int position) {
        return values.get(position);
    }

    /**
     * Ids are simply positions, so they change whenever the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(final int position, View convertView, ViewGroup parent) {
        final View view;
        // A recycled view is filled in again instead of being inflated anew; every label below is
        // rewritten so values from an earlier row don't remain.
        if(convertView==null){
            view = LayoutInflater.from(context).inflate(mResource,parent,false);
        }else{
            view = convertView;
        }
        OptionContent item = values.get(position);

        if (item == null) {
            return null;
        } else {
            Timber.d("data %s",item);

            TextView lblContent = view.findViewById(R.id.lbl_content);
            TextView lblAdditionalPrice = view.findViewById(R.id.lbl_addiontal_price);

            // Example: an amount of 5.0 shows as "( + 5 X )" and 2.5 as "( + 2.5 X )", where X is
            // the text from CurrencyController. Zero or a negative amount leaves the label empty.
            if(item.getAdditionalPrice()>0){
                StringBuilder additionalPrice = new StringBuilder();
                // whole amounts are shown without decimals
                if (item.getAdditionalPrice()%1 == 0) {

                    lblAdditionalPrice.setText(additionalPrice.append("( + ").append(item.getAdditionalPrice().intValue()).append(" ").append(CurrencyController.Companion.getCurrency()).append(" )"));
                }else{
                    lblAdditionalPrice.setText(additionalPrice.append("( + ").append(item.getAdditionalPrice()).append(" ").append(CurrencyController.Companion.getCurrency()).append(" )"));
                }
            }else {
                // Cleared explicitly because a recycled view may still show another option's
                // price.
                lblAdditionalPrice.setText("");
            }
            lblContent.setText("" + item.getContent());

        }
        return view;
    }

    /**
     * Only records the position and notifies the listener; nothing is redrawn, since the rows
     * don't depend on the selection.
     */
    public void itemCheckChanged(int position) {
        selectedPosition = position;
        Timber.d("itemCheckChanged %s",position);
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public OptionContent getSelectedItem() {
        if(selectedPosition>-1) {
            Timber.d("getSelectedItem %s",values.get(selectedPosition));
            return values.get(selectedPosition);
        }
        return null;
    }

}
