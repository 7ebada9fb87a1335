/*
 * Shows trade marks as rows of name and logo, loading each logo through Glide with a placeholder
 * while it loads. A tap on a row passes its adapter position to the listener set through
 * setListener. The OnItemSelectedListener interface declared here is also used by
 * CategoriesAdapter.
 */
package sa.eldarel.matajer.adapters.categoryAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.TradeMark;
import sa.eldarel.matajer.utility.AppConst;

public class TradeMarksAdapter extends RecyclerView.Adapter<TradeMarksAdapter.MyViewHolder> {
    private final List<TradeMark> items;
    private final Context context;
    private final int resource;
    private OnItemSelectedListener listener;

    /**
     * Receives the tapped row's adapter position, which indexes the same list given to the
     * adapter.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    public TradeMarksAdapter(Context context, int resource, List<TradeMark> items) {
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TradeMark item = items.get(position);
        holder.title.setText(item.getName());
        // The spinner is hidden on every bind and never shown here; the Glide placeholder covers
        // the loading state.
        holder.progress.setVisibility(View.GONE);
        Glide.with(context).load(item.getImg()).placeholder(R.drawable.ic_placeholder).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        ProgressBar progress;

        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            img = itemView.findViewById(R.id.img_brand);
            title = itemView.findViewById(R.id.lbl_brand_title);
            progress = itemView.findViewById(R.id.progress_image);
            // Without a listener taps are ignored. getAdapterPosition is read at tap time, so it
            // matches the row's current place after list changes.
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onItemSelected(getAdapterPosition());
            });
        }
    }
}
