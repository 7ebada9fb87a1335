/*
 * Binds a list of Category items to whichever row layout is passed in, filling only the views that
 * layout has. Taps go to a listener of TradeMarksAdapter's OnItemSelectedListener type as adapter
 * positions. The adapter itself never changes a category's selected flag, so the radio shows
 * whatever the items hold at the next bind.
 */
package sa.eldarel.matajer.adapters.categoryAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.Category;
import sa.eldarel.matajer.utility.AppConst;

// One category per row: row_home_category_image (title, img_photo), row_category_left_slide_item (lbl_title,
// radio_button: the selected one) and row_category_parent_item (lbl_title)
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {
    private final List<Category> items;
    private final Context context;
    private final int resource;
    private TradeMarksAdapter.OnItemSelectedListener listener;

    public CategoriesAdapter(Context context, int resource, List<Category> items) {
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    public void setListener(TradeMarksAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category item = items.get(position);
        holder.title.setText(item.getName());
        // radio and img are null when the layout lacks them, so each is used only if it was found.
        if (holder.radio != null) holder.radio.setChecked(item.isSelected());
        if (holder.img != null)
            Glide.with(context).load(item.getImg()).placeholder(R.drawable.ic_placeholder).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView img;
        RadioButton radio;

        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            // Looks up R.id.title first and falls back to R.id.lbl_title, so one holder serves
            // layouts that name the text view either way.
            title = itemView.findViewById(itemView.findViewById(R.id.title) != null ? R.id.title : R.id.lbl_title);
            img = itemView.findViewById(R.id.img_photo);
            radio = itemView.findViewById(R.id.radio_button);
            // The row and its radio share one handler, so a tap on either reports the same
            // position. With no listener set, taps do nothing beyond the radio's own toggle.
            View.OnClickListener click = v -> {
                if (listener != null) listener.onItemSelected(getAdapterPosition());
            };
            itemView.setOnClickListener(click);
            if (radio != null) radio.setOnClickListener(click);
        }
    }
}
