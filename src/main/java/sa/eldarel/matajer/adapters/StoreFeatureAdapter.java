/*
 * Fills RecyclerView rows with store features. Each row shows a title, a description that is
 * hidden when absent, and an image loaded from the feature's URL through Glide as a
 * PictureDrawable. The list is held by reference and read on every bind.
 */
package sa.eldarel.matajer.adapters;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.User.StoreFeature;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.glid.SvgSoftwareLayerSetter;

public class StoreFeatureAdapter extends RecyclerView.Adapter<StoreFeatureAdapter.MyViewHolder> {


    private List<StoreFeature> items;
    private Activity context;
    private OnItemSelectedListener listener;

    int resource;
    private int selectedPosition;
    /**
     * Rebuilt on every bind, so it always holds the request for the row bound most recently.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;


    public interface OnItemSelectedListener{
        void onItemSelected(int position);
    }



    public StoreFeatureAdapter(Activity context, int resource, List<StoreFeature> items) {
        this.items = items;
        this.context = context;
        this.resource = resource;
        // Set to the last index, for example 3 for four items, or -1 for an empty list.
        selectedPosition = items.size() - 1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(resource, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        vh.adapter = this;
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position) {

        StoreFeature item = items.get(position);
        // Null entries return before any view is set.
        if (item == null)
            return;


        viewHolder.title.setText(String.format("%s", item.getTitle()));

        // GONE removes the description's space from the layout, so rows without a description
        // collapse to the title.
        if (item.getDescription() !=null){
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(String.format("%s", item.getDescription()));
        }else{
            viewHolder.description.setVisibility(View.GONE);
        }

        // The placeholder shows while the image loads and again if the load fails, and
        // SvgSoftwareLayerSetter is attached as the request's listener.
        requestBuilder = Glide.with(context)
                .as(PictureDrawable.class)
                .placeholder(R.drawable.ic_placeholder)
                .listener(new SvgSoftwareLayerSetter())
                .error(R.drawable.ic_placeholder);
        // getImg() is passed straight to Uri.parse, so each feature needs a non-null image string.
        Uri uri = Uri.parse(item.getImg());
        requestBuilder.load(uri).into(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img;
        private TextView title;
        private TextView description;

        private StoreFeatureAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title_tv);
            description = itemView.findViewById(R.id.desc_tv);
            // This second applyFont call, with true and on the title alone, runs after the call on
            // the whole view, so its setting is the last one applied to the title.
            AppConst.applyFont(true, context, title   );

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }


}
