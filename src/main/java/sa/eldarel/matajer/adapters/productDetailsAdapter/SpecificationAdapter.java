/*
 * Lists a product's specifications as key and value rows with alternating background colours. Each
 * row is bound from its Specification in onBindViewHolder. A tap goes from MyViewHolder.onClick to
 * setSelected, which hands the row position to the listener registered with setListener, if there
 * is one.
 */
package sa.eldarel.matajer.adapters.productDetailsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.ProductDetails.Specification;
import sa.eldarel.matajer.utility.AppConst;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.MyViewHolder> {
    public interface OnItemSelectedListener{
        void onItemSelected(int position);
    }
    private List<Specification> items;
    int resource;
    Context context;
    private SpecificationAdapter.OnItemSelectedListener listener;

    /**
     * The context is taken from the fragment once, here, and later used for inflating, fonts and
     * colours. The fragment should therefore already be attached, since Fragment.getContext
     * returns null otherwise.
     */
    public SpecificationAdapter(Fragment fragment,int resource,List<Specification> items) {
        this.items = items;
        this.context = fragment.getContext();
        this.resource = resource;
    }

    @Override
    public SpecificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resource,parent,false);

        SpecificationAdapter.MyViewHolder holder = new SpecificationAdapter.MyViewHolder(view);
        // onClick calls through this field, so it has to be set before the holder can be clicked.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(SpecificationAdapter.MyViewHolder holder, int position) {
        // Key and value are written on every bind because holders are reused across rows.
        holder.lbl_key.setText(items.get(position).getKey());
        holder.lbl_value.setText(items.get(position).getValue());

        // alternate row backgrounds
        if(position % 2 != 0) {
            // Odd positions get gray1 and even ones white: rows 0, 2 and 4 are white, rows 1 and 3
            // gray. Both branches set a colour, so a recycled row doesn't keep the colour of the
            // row it showed before.
            holder.layout_specification.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
        } else {
            holder.layout_specification.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        private SpecificationAdapter adapter;
        private TextView lbl_key;
        private TextView lbl_value;
        private LinearLayout layout_specification;

        public MyViewHolder(View view) {
            super(view);
            AppConst.applyFont(false,context,view);
            lbl_key = view.findViewById(R.id.lbl_key);
            lbl_value = view.findViewById(R.id.lbl_value);
            layout_specification = view.findViewById(R.id.layout_specification);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.setSelected(getAdapterPosition());
        }
    }

    /**
     * With no listener registered, a tap has no effect.
     */
    public void setSelected(int position) {
        Specification item = items.get(position);
        if(listener!=null){
            listener.onItemSelected(position);
        }
    }
    /**
     * Can be called at any time; taps made before it are dropped, not queued.
     */
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
