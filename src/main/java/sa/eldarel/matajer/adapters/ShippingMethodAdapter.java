/*
 * Shows shipping options as a single-choice RecyclerView list. Each row shows the option's title,
 * price with a currency, delivery time and company image. The row whose index equals
 * selectedPosition is checked and posted to the default EventBus each time it is bound. Tapping a
 * row's layout or radio button moves selectedPosition to that row's tag and rebinds every row, so
 * the new option is checked and posted when its row binds. A tap elsewhere on the item view only
 * forwards the adapter position to the registered OnItemSelectedListener.
 */
package sa.eldarel.matajer.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.ShippingMethod;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.MyApp;

public class ShippingMethodAdapter extends RecyclerView.Adapter<ShippingMethodAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in; getItemCount, onBindViewHolder and getSelectedItem all read
     * this same list.
     */
    private List<ShippingMethod> items;
    private Context context;
    int resource;
    /**
     * Starts at 0, so the first option is checked and posted on its first bind. getSelectedItem
     * indexes the list with it, so it needs a non-empty list.
     */
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;
    double price;
    /**
     * An empty string means no currency was given; the first bind then replaces it with
     * CurrencyController's currency, and every later row reuses that value.
     */
    private String currency = "";
    private LayoutInflater inflater;
    String type;
    private boolean isFree;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public ShippingMethodAdapter(Context context, int resource, List<ShippingMethod> items, double price,String currency) {
        this.items = items;
        this.context = context;
        this.resource = resource;
        this.type = type;
        this.price = price;
        this.currency = currency;

    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen change only
     * when they are bound again.
     */
    public void setFree(boolean free) {
        isFree = free;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(resource, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        vh.adapter = this;
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ShippingMethod ShippingMethod = items.get(position);

        holder.lbl_title.setText(String.format("%s", ShippingMethod.getTitle()));
        if (currency.isEmpty())
            currency=CurrencyController.Companion.getCurrency();
        // The city-specific price wins over the method's own price, and an empty string is left
        // when neither exists. For example, a city price of "15" with currency "X" gives the label
        // "15 X".
        String price ="";
        if (ShippingMethod.getShipping_method_city() != null)
            price =ShippingMethod.getShipping_method_city().getPrice();
        else if (ShippingMethod.getPrice() !=null)
            price =ShippingMethod.getPrice();

        holder.lbl_price.setText(price  + " " +currency);
        if(isFree){
            holder.freeLayout.setVisibility(View.VISIBLE);
            holder.lbl_price.setVisibility(View.GONE);
            // The struck-through former price is set only when the price parses to a number above
            // zero. A non-numeric price string makes Double.parseDouble throw
            // NumberFormatException here.
            if (!price.isEmpty() && Double.parseDouble(price) > 0) {
                holder.lbl_prev_price.setPaintFlags(holder.lbl_prev_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.lbl_prev_price.setText(price + " " + currency);
            }
        }else{
            holder.freeLayout.setVisibility(View.GONE);
            holder.lbl_price.setVisibility(View.VISIBLE);
        }
        holder.lbl_delivery_time.setText(String.format("%s", ShippingMethod.getDeliveryTime()));
        holder.img_shipping_company.setImageUrl(ShippingMethod.getImg(), MyApp.getInstance().getImageLoader());
        // Posting happens on every bind of the selected row, so scrolling it back into view or any
        // full refresh posts the same option again.
        if (position == selectedPosition) {
            holder.radioButton.setChecked(true);
            EventBus.getDefault().post(items.get(selectedPosition));
        } else {
            holder.radioButton.setChecked(false);
        }
        // Each tag carries the bound position so the shared click handlers can read which row was
        // tapped; itemCheckChanged casts the tag back to int.
        holder.lbl_title.setTag(position);
        holder.radioButton.setTag(position);
        holder.lbl_price.setTag(position);
        holder.lbl_delivery_time.setTag(position);
        holder.img_shipping_company.setTag(position);
        holder.layout_item.setTag(position);
        holder.layout_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
        holder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
    }

    public ShippingMethod getSelectedItem() {
        return items.get(selectedPosition);
    }

    /**
     * Stores the tapped row's tag and refreshes every row, so the previous radio button is
     * unchecked and the new selection is posted when its row binds.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (int) v.getTag();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton radioButton;
        private TextView lbl_price, lbl_title, lbl_delivery_time,lbl_prev_price;
        private LinearLayout freeLayout;
        private ShippingMethodAdapter adapter;
        private NetworkImageView img_shipping_company;
        private LinearLayout layout_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
            lbl_title = itemView.findViewById(R.id.lbl_title);
            img_shipping_company = itemView.findViewById(R.id.img_shipping_company);
            lbl_price = itemView.findViewById(R.id.lbl_price);
            lbl_prev_price = itemView.findViewById(R.id.lbl_prev_price);
            freeLayout = itemView.findViewById(R.id.free_layout);
            lbl_delivery_time = itemView.findViewById(R.id.lbl_delivery_time);
            layout_item = itemView.findViewById(R.id.layout_item);


            // A tap on the item view itself goes to onClick below, not to itemCheckChanged, and so
            // it does not move the check mark.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter field is assigned in onCreateViewHolder before the holder is returned,
            // so it is set by the time a click arrives.
            adapter.setSelected(getAdapterPosition());
        }
    }

    /**
     * Only informs the listener and does nothing when none is registered; selectedPosition and the
     * radio buttons are left unchanged.
     */
    public void setSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
