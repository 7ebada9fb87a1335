/*
 * Backs a RecyclerView of account menu rows built from NavigationItem entries. With
 * showActionButtons on, each row's kind is chosen by comparing its icon resource. The language row
 * shows a language image and calls onLanguage, the currency row shows the currency text and image
 * and calls onCurrency, and every other row shows an end arrow and calls onItemSelected. With
 * showActionButtons off, every row only calls onItemSelected. The click lambdas call the listener
 * without a null check, so setListener must be called before rows can be clicked.
 */
package sa.eldarel.matajer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.NavigationItem;
import sa.eldarel.matajer.utility.AppConst;

import timber.log.Timber;

public class AccountNavigationAdapter extends RecyclerView.Adapter<AccountNavigationAdapter.MyViewHolder> {
    /**
     * Layout inflated for each row; it must contain every view id the holder looks up.
     */
    int resource;
    Context context;

    private List<NavigationItem> items;
    private boolean showActionButtons;
    private OnItemSelectedListener listener;

    public AccountNavigationAdapter(boolean showActionButtons, Context context, int resource, List<NavigationItem> items) {
        Timber.d("AccountNavigationAdapter");

        this.items = items;
        this.context = context;
        this.resource = resource;
        this.showActionButtons = showActionButtons;
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too.
     * notifyDataSetChanged then rebinds every row.
     */
    public void addAll(ArrayList<NavigationItem>  mDataArr) {
        items.addAll(mDataArr);
        notifyItemInserted(mDataArr.size() - 1);
        notifyDataSetChanged();
        Timber.d("getItemCount %s", getItemCount());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView lbl_nav_title;
        private ImageView img_nav_icon;
        private ImageView img_arrow;
        private AccountNavigationAdapter adapter;
        private ImageView listArrow;
        private ImageView imgCur;
        private TextView textCur;
        private LinearLayout curView;

        public MyViewHolder(View view) {
            super(view);
            // The whole row is styled with false first, then the title again with true.
            AppConst.applyFont(false, context, view);
            listArrow = view.findViewById(R.id.listArrow);
            imgCur = (ImageView) view.findViewById(R.id.imgCur);
            textCur = (TextView) view.findViewById(R.id.textCur);
            lbl_nav_title = view.findViewById(R.id.lbl_nav_title);
            curView = (LinearLayout) view.findViewById(R.id.currencyView);

            img_nav_icon = view.findViewById(R.id.img_nav_icon);
            img_arrow = view.findViewById(R.id.img_arrow);
            curView = (LinearLayout) view.findViewById(R.id.currencyView);

            AppConst.applyFont(true, context, lbl_nav_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }


    }

    @Override
    public AccountNavigationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder");

        View itemView = LayoutInflater.from(context)
                .inflate(resource, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        // Gives the holder a reference back to this adapter.
        myViewHolder.adapter = this;
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(AccountNavigationAdapter.MyViewHolder holder, int position) {
        final NavigationItem navigationItem;

        navigationItem = items.get(position);

        // A null entry returns before any text, image or click listener is set.
        if (navigationItem == null)
            return;

        holder.lbl_nav_title.setText(navigationItem.getTitle());

        // An icon of 0 means none, so ic_pages is used instead.
        if (navigationItem.getIcon() != 0)
            holder.img_nav_icon.setImageResource(navigationItem.getIcon());
        else
            holder.img_nav_icon.setImageResource(R.drawable.ic_pages);

        if (showActionButtons) {

            // Rows are told apart by icon resource id; for example, an item whose icon is
            // ic_currency takes the currency branch.
            if (navigationItem.getIcon() == R.drawable.ic_language) {

                holder.img_arrow.setVisibility(View.VISIBLE);
                holder.curView.setVisibility(View.GONE);

                if (AppConst.IsArabicLanguage(context)) {
                    holder.img_arrow.setImageResource(R.drawable.ic_ar_lang);
                } else {
                    holder.img_arrow.setImageResource(R.drawable.ic_en_lang);
                }


                // The lambda captures the bind-time position, which is passed to the listener.
                holder.itemView.setOnClickListener(view -> listener.onLanguage(position));
            } else if (navigationItem.getIcon() == R.drawable.ic_currency) {

                holder.img_arrow.setVisibility(View.GONE);
                holder.curView.setVisibility(View.VISIBLE);

                holder.textCur.setText(navigationItem.getCur());
                Glide.with(context)
                        .asBitmap()
                        .load(navigationItem.getIconStr()).into(holder.imgCur);


                holder.itemView.setOnClickListener(view ->

                        listener.onCurrency(position));


                // The list arrow is shown only for international currency items.
                if (navigationItem.isInternational()) {
                    holder.listArrow.setVisibility(View.VISIBLE);

                } else {

                    holder.listArrow.setVisibility(View.GONE);
                }

            } else {
                holder.img_arrow.setVisibility(View.VISIBLE);
                holder.curView.setVisibility(View.GONE);

                holder.img_arrow.setImageResource(R.drawable.ic_arrow_end);

                holder.itemView.setOnClickListener(view -> listener.onItemSelected(position));
            }
        } else {
            holder.itemView.setOnClickListener(view -> listener.onItemSelected(position));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Notify listener of the selected item.
     *
     * @param position selected item.
     */
    public void setSelected(int position) {
        // With no listener set, the selection is dropped.
        if (listener != null) {
            listener.onItemSelected(position);

        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        void onCurrency(int position);

        void onLanguage(int position);
    }


}
