/*
 * Shows reviews from a list that may mix Review and ReviewHome objects, filling a reviewer name,
 * date, comment and star rating in each row, plus a photo strip for Review items. The row layout
 * is chosen by the caller, so the date label and photo strip are optional and checked for null,
 * while the name, comment and rating views must exist. setData replaces the list and addAll
 * appends to it, each followed by a full refresh. setListener stores a callback that setSelected
 * invokes.
 */
package sa.eldarel.matajer.adapters.reviewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.PhotoAdapter;
import sa.eldarel.matajer.models.ProductDetails.Review;
import sa.eldarel.matajer.models.ProductDetails.ReviewHome;
import sa.eldarel.matajer.utility.AppConst;

import timber.log.Timber;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {
    /**
     * Elements that are neither Review nor ReviewHome still take up a row, shown with empty text
     * and zero stars.
     */
    private List<Object> items;
    Context context;
    int resource;
    private OnItemSelectedListener listener;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public ReviewAdapter(Context context, int resource, List<Object> items) {
        this.items = items;
        this.context = context;
        this.resource = resource;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(resource, parent, false);
        MyViewHolder pvh = new MyViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Defaults kept when the element's type matches neither branch below.
        String name = "";
        String createdAt = "";
        String comment = "";
        int rate = 0;
        if (items.get(position) instanceof Review) {
            Review review = (Review) items.get(position);
            name = review.getUserName();
            createdAt = review.getCreatedAt();
            comment = review.getComment();
            // intValue drops any fraction of the rate, e.g. 4.5 becomes 4 stars.
            rate = review.getRateValue().intValue();
            // Some row layouts have no rv_photos, and then photos are skipped entirely.
            if (holder.rvPhotos != null) {
                if (review.getImages().size() > 0) {
                    PhotoAdapter photoAdapter = new PhotoAdapter(context, R.layout.row_image, review.getImages());
                    holder.rvPhotos.setAdapter(photoAdapter);
                    holder.rvPhotos.setVisibility(View.VISIBLE);
                } else {
                    holder.rvPhotos.setVisibility(View.GONE);
                }
            }

        } else if (items.get(position) instanceof ReviewHome) {
            // ReviewHome supplies the same four fields as Review but no images.
            ReviewHome review = (ReviewHome) items.get(position);
            name = review.getUserName();
            createdAt = review.getCreatedAt();
            comment = review.getComment();
            rate = review.getRateValue().intValue();

        }
        holder.lblUserName.setText(name);
        if (holder.lblRateDate != null)
            holder.lblRateDate.setText(createdAt);
        holder.rateContent.setText(comment);
        holder.ratingRate.setRating(rate);

    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Reaches the listener only when called from outside, since this holder registers no click
     * handler.
     */
    public void setSelected(int position) {
        if (listener != null)
            listener.onItemSelected(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void addAll(ArrayList<Object> newItem) {
        // Appends to the list currently held, which is the same object passed to the constructor
        // or setData, so the caller's list grows too.
        items.addAll(newItem);
        notifyItemInserted(newItem.size() - 1);
        // Rebinds every row, so the appended rows appear along with the existing ones.
        notifyDataSetChanged();
        Timber.d("getItemCount %s", getItemCount());
    }

    public void setData(ArrayList<Object> newItem) {
        // Keeps the caller's list itself rather than a copy.
        items = newItem;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView lblUserName, lblRateDate, rateContent;
        private RecyclerView rvPhotos;
        /**
         * Set after the vertical manager in the constructor, so the photo strip scrolls
         * horizontally.
         */
        private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        private RatingBar ratingRate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            lblUserName = itemView.findViewById(R.id.lbl_userName);
            ratingRate = itemView.findViewById(R.id.rating_rate);
            lblRateDate = itemView.findViewById(R.id.lbl_rate_date);
            rateContent = itemView.findViewById(R.id.rate_content);
            rvPhotos = itemView.findViewById(R.id.rv_photos);
            if (rvPhotos != null) {
                rvPhotos.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                // Lets every row's photo strip draw item views from the one adapter-wide pool.
                rvPhotos.setRecycledViewPool(recycledViewPool);
                rvPhotos.setLayoutManager(linearLayoutManager);
                rvPhotos.setItemAnimator(new DefaultItemAnimator());
            }
        }

    }

}
