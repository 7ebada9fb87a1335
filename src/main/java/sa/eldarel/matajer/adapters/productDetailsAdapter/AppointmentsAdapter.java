/*
 * Shows a list of strings as single-choice rows in which exactly one position counts as selected,
 * starting with the first. Each bind styles a row as selected or unselected by comparing its
 * position with selectedPosition, changing both its background and its text colour. A tap sets the
 * new position, tells the listener and redraws every row, so the old highlight clears.
 * getSelectedItem returns the string at the current position.
 */
package sa.eldarel.matajer.adapters.productDetailsAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.AppConst;

import timber.log.Timber;

public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.MyViewHolder> {

    private List<String> items;
    Context context;
    int resource;
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;


    public AppointmentsAdapter() {

    }

    public AppointmentsAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // use this method to update data in adapter
    public void setData(List<String> items) {
        // A null list is allowed here because getItemCount reports 0 for it.
        this.items = items;
        notifyDataSetChanged();
        Timber.d("setData %s", getItemCount());
    }

    @Override
    public AppointmentsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Timber.d(" onCreateViewHolder");
        View v = LayoutInflater.from(context).inflate(R.layout.row_appointment, parent, false);

        AppointmentsAdapter.MyViewHolder vh = new AppointmentsAdapter.MyViewHolder(v);
        vh.adapter = this;
        return vh;
    }

    @Override
    public void onBindViewHolder(final AppointmentsAdapter.MyViewHolder holder, final int position) {

        String s = items.get(position);
        holder.lbl_content.setText("" + s);


        // Every bind restyles the row in both directions, so a recycled view never keeps the
        // highlight from its previous position.
        if (position == selectedPosition) {
            setSelectedState(holder);
        } else {
            setUnselectedState(holder);
        }

        holder.lbl_content.setTag(position);
        holder.layout_radioItem.setTag(position);


    }


    private void setUnselectedState(AppointmentsAdapter.MyViewHolder holder) {
        holder.layout_radioItem.setBackground(context.getResources().getDrawable(R.drawable.bg_appointment_unselected));
        holder.lbl_content.setTextColor(ContextCompat.getColor(context, R.color.textColor1));
    }

    private void setSelectedState(AppointmentsAdapter.MyViewHolder holder) {
        holder.layout_radioItem.setBackground(context.getResources().getDrawable(R.drawable.bg_appointment_selected));
        holder.lbl_content.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }


    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView lbl_content;
        private LinearLayout layout_radioItem;
        public AppointmentsAdapter adapter;


        public MyViewHolder(View v) {
            super(v);
            AppConst.applyFont(false, context, v);
            lbl_content = v.findViewById(R.id.lbl_content);
            layout_radioItem = v.findViewById(R.id.layout_radioItem);
            v.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            Log.d("onClick", "onClick");
            itemCheckChanged(getAdapterPosition());
        }
    }


    /**
     * Because the position starts at 0, this returns the first item until a row is tapped.
     */
    public String getSelectedItem() {
        if (selectedPosition != -1)
            return items.get(selectedPosition);
        else
            return null;

    }


    /**
     * The final notifyDataSetChanged rebinds all rows, which removes the highlight from the
     * previously selected row. The listener is told of the new position after the field is
     * updated, so getSelectedItem inside the callback already returns the new item.
     */
    public void itemCheckChanged(int position) {
        notifyItemChanged(position);
        selectedPosition = position;
        Log.d("itemCheckChanged", "" + position);
        if (listener != null)
            listener.onItemSelected(position);
        notifyDataSetChanged();

    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }


}
