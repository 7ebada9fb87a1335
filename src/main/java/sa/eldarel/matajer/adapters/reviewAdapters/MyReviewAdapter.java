/*
 * Shows a list of Review items as rows, each with the reviewed product's title, category, image,
 * prices and offer panel, plus the review's date, text, star rating and a horizontal strip of
 * review photos. onCreateViewHolder inflates the layout given to the constructor and gives the
 * holder a back-reference to the adapter; onBindViewHolder then fills that holder from items at
 * the row's position. A tap on a row goes from the holder's onClick through setSelected to the
 * listener set by setListener, if one is set. The photo strips of all rows share one view pool
 * made in the constructor.
 */
package sa.eldarel.matajer.adapters.reviewAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.PhotoAdapter;
import sa.eldarel.matajer.models.ProductDetails.Review;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;

public class MyReviewAdapter extends RecyclerView.Adapter<MyReviewAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so the row count follows changes to the caller's list; it
     * must be non-null because getItemCount reads its size directly.
     */
    private List<Review> items;
    Context context;
    /**
     * Layout inflated for every row; it must contain every id the holder looks up, since rv_photos
     * and the other views are used without null checks.
     */
    int resource;
    private OnItemSelectedListener listener;
    /**
     * Shared by the photo RecyclerView of every row, so photo item views can be reused across rows
     * instead of each strip keeping its own pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public MyReviewAdapter(Context context, int resource, List<Review> items) {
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
        // The holder keeps this reference so that its onClick can reach setSelected.
        pvh.adapter = MyReviewAdapter.this;
        return pvh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.lblCurrentCurrency.setText(CurrencyController.Companion.getCurrency());
        holder.lblPriviousCurrency.setText(CurrencyController.Companion.getCurrency());
        Review review = items.get(position);
        // The category label is written only when the product has at least one category; with a
        // null or empty list the label is left as it was.
        if (review.getProduct().getCategory() != null && review.getProduct().getCategory().size() > 0)
            holder.lblProductCat.setText(review.getProduct().getCategroiesName());
        holder.lblProductTitle.setText(review.getProduct().getName());
        // Cancels the load still tied to this recycled holder, so an image requested for an
        // earlier row cannot finish later and replace the picture of the row now being bound.
        if (holder.imageTarget != null)
            Glide.with(context).clear(holder.imageTarget);
        // The target is stored on the holder so the next bind can clear it; the bitmap is set by
        // hand in onResourceReady rather than loaded straight into the ImageView.
        holder.imageTarget = Glide.with(context).asBitmap().load(review.getProduct().getImg()).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                holder.imgProduct.setImageBitmap(resource);
            }
        });
        // Concatenating with "" turns the numeric price into a String for setText.
        holder.lblCurrentPrice.setText("" + review.getProduct().getPriceAfterDiscount());
        holder.lblPraviousPrice.setText("" + review.getProduct().getPrice());
        // Only an isOffer value of exactly 1 shows the offer panel; 0 or any other value hides it
        // and frees its space.
        if (review.getProduct().getIsOffer() == 1)
            holder.layoutOfferPrice.setVisibility(View.VISIBLE);
        else
            holder.layoutOfferPrice.setVisibility(View.GONE);
        holder.lblRateDate.setText(review.getCreatedAt());
        holder.rateContent.setText(review.getComment());
        // intValue drops any fraction, so a rate of 3.8 shows as 3 stars.
        holder.ratingRate.setRating(review.getRateValue().intValue());


        // A new PhotoAdapter is built on every bind that has images; when there are none, only the
        // strip's visibility changes.
        if (review.getImages().size() > 0) {
            PhotoAdapter photoAdapter = new PhotoAdapter(context, R.layout.row_image, review.getImages());
            holder.rvPhotos.setAdapter(photoAdapter);
            holder.rvPhotos.setVisibility(View.VISIBLE);
        } else {
            holder.rvPhotos.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Forwards a row position to the listener; does nothing until setListener has been called.
     */
    public void setSelected(int position) {
        if (listener != null)
            listener.onItemSelected(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private MyReviewAdapter adapter;
        private TextView lblCurrentCurrency, lblPriviousCurrency, lblProductCat, lblProductTitle;
        private TextView lblCurrentPrice, lblPraviousPrice, lblRateDate, rateContent;
        private ImageView imgProduct;
        private SimpleTarget<Bitmap> imageTarget;
        private RecyclerView rvPhotos;
        private RelativeLayout layoutOfferPrice;
        /**
         * Horizontal manager made per holder; because it is set after the vertical one in the
         * constructor, the photo strip ends up scrolling horizontally.
         */
        private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        private RatingBar ratingRate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Applies the font to the inflated row before its child views are looked up.
            AppConst.applyFont(false, context, itemView);
            lblCurrentCurrency = itemView.findViewById(R.id.lbl_current_currency);
            lblPriviousCurrency = itemView.findViewById(R.id.lbl_pravious_currency);
            imgProduct = itemView.findViewById(R.id.img_product);
            lblProductCat = itemView.findViewById(R.id.lbl_product_cat);
            lblProductTitle = itemView.findViewById(R.id.lbl_product_title);
            lblCurrentPrice = itemView.findViewById(R.id.lbl_current_price);
            lblPraviousPrice = itemView.findViewById(R.id.lbl_pravious_price);
            layoutOfferPrice = itemView.findViewById(R.id.layout_offer_price);
            ratingRate = itemView.findViewById(R.id.rating_rate);
            lblRateDate = itemView.findViewById(R.id.lbl_rate_date);
            rateContent = itemView.findViewById(R.id.rate_content);
            rvPhotos = itemView.findViewById(R.id.rv_photos);
            rvPhotos.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rvPhotos.setRecycledViewPool(recycledViewPool);
            rvPhotos.setLayoutManager(linearLayoutManager);
            rvPhotos.setItemAnimator(new DefaultItemAnimator());
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position, such as while its row is being removed, and that value is passed
            // on unchanged.
            adapter.setSelected(getAdapterPosition());
        }
    }

}
