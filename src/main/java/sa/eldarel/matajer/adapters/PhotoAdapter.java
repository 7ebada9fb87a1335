/*
 * Shows a list of image URLs, each loaded with Glide into its own row, and opens OnePageActivity
 * when a row is tapped. Binding shows a spinner that the Glide listener hides once the load ends.
 * The click handler in the view holder reads the adapter's whole list to decide what the activity
 * receives.
 */
package sa.eldarel.matajer.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;

// the photos of a review; a tap opens them full screen
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyViewHolder> {
    private final List<String> items;
    private final Context context;
    private final int resource;

    public PhotoAdapter(Context context, int resource, List<String> items) {
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Shown again on every bind because a recycled holder may have hidden it while loading an
        // earlier URL.
        holder.progress.setVisibility(View.VISIBLE);
        // Both listener callbacks hide the spinner whether the load succeeds or fails, and return
        // false so Glide still applies the result or its own failure handling to imgPhoto.
        Glide.with(context).load(items.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progress.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.imgPhoto);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imgPhoto;
        private final ProgressBar progress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            progress = itemView.findViewById(R.id.progress_img_loader);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, OnePageActivity.class);
            // A single photo is sent as its one URL string under FRAGMENT_TYPE 6. Several photos
            // are sent under FRAGMENT_TYPE 10 together with the tapped row's adapter position as
            // SELECTED_POSITION.
            if (items.size() == 1) {
                intent.putExtra("FRAGMENT_TYPE", 6);
                intent.putExtra("DATA", items.get(0));
            } else {
                intent.putExtra("FRAGMENT_TYPE", 10);
                // Copied into an ArrayList so the extra goes in as a Serializable, which a plain
                // List is not guaranteed to be.
                intent.putExtra("DATA", new ArrayList<>(items));
                intent.putExtra("SELECTED_POSITION", getAdapterPosition());
            }
            context.startActivity(intent);
        }
    }
}
