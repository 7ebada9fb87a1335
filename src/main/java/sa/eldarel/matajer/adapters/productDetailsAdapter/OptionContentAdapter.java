/*
 * Shows a list of option values as tappable rows and highlights the row at selectedPosition.
 * onBindViewHolder gives each row either the selected or the unselected background and text
 * colour. A tap goes from MyViewHolder.onClick to itemCheckChanged, which moves the selection,
 * tells the optional listener and redraws the list. getSelectedItem reads the same
 * selectedPosition, so it returns the option from the last tap or from the position given to the
 * constructor.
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
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.utility.AppConst;

public class OptionContentAdapter extends RecyclerView.Adapter<OptionContentAdapter.MyViewHolder>{
    private List<OptionContent> items;
    int resource;
    private Context context;
    /**
     * Index of the highlighted row; -1 means none, in which case getSelectedItem returns null and
     * every row is drawn unselected.
     */
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;

    /**
     * The caller chooses the first highlighted row; the listener may be null, and taps then only
     * move the highlight.
     */
    public OptionContentAdapter(int selectedPosition, Context context,
                                int resource, List<OptionContent> items,
                                OnItemSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.resource = resource;
        this.listener = listener;
        this.selectedPosition = selectedPosition;

    }

    @Override
    public OptionContentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resource,null,false);

        OptionContentAdapter.MyViewHolder holder = new OptionContentAdapter.MyViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionContentAdapter.MyViewHolder holder, int position) {
        OptionContent item = items.get(position);
        holder.lbl_content.setText("" + item.getContent());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the look of the row it showed before.
        if (position == selectedPosition) {
            setSelectedState(holder);
        } else {
            setUnselectedState(holder);
        }
        holder.lbl_content.setTag(position);

        holder.layout_radioItem.setTag(position);
    }

    private void setUnselectedState(OptionContentAdapter.MyViewHolder holder) {
        holder.layout_radioItem.setBackground(context.getResources().getDrawable(R.drawable.bg_option_content_unselected));
        holder.lbl_content.setTextColor(ContextCompat.getColor(context, R.color.textColor1));

    }

    private void setSelectedState(OptionContentAdapter.MyViewHolder holder) {
        holder.layout_radioItem.setBackground(context.getResources().getDrawable(R.drawable.bg_option_content_selected));
        holder.lbl_content.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Example: with row 0 selected, tapping row 2 stores 2 and passes 2 to the listener.
     * notifyDataSetChanged then rebinds every row, so row 0 turns unselected and row 2 selected.
     * This full refresh is what clears the old highlight, because only the new position is
     * notified individually.
     */
    public void itemCheckChanged(int position) {

        notifyItemChanged(position);
        selectedPosition = position;
        Log.d("itemCheckChanged",""+position);
        if (listener != null)
            listener.onItemSelected(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public OptionContent getSelectedItem() {
        if (selectedPosition != -1) {
            return items.get(selectedPosition);
        }
        return null;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        private TextView lbl_content ;
        private LinearLayout layout_radioItem;
        public OptionContentAdapter adapter;
        public MyViewHolder(View view) {
            super(view);
            // The font helper runs once per holder, when it is created, not on every bind.
            AppConst.applyFont(false,context,view);
            lbl_content = view.findViewById(R.id.lbl_content);
            layout_radioItem = view.findViewById(R.id.layout_radioItem);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d("onClick","onClick");
            // The holder is an inner class, so it calls the outer adapter's itemCheckChanged
            // directly rather than through its adapter field.
            itemCheckChanged(getAdapterPosition());
        }
    }
    public interface OnItemSelectedListener{
        void onItemSelected(int position);
    }
}
