package sa.eldarel.matajer.adapters.productsAdapters;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.utility.AppConst;

public class DigitalContentAdapter extends RecyclerView.Adapter<DigitalContentAdapter.MyViewHolder> {
    private List<OptionContent> items;
    Context context;
    Fragment fragment;
    private OnItemSelectedListener listener;
    public Dialog progressDialog;
    /**
     * Set on each bind. Click handlers read only a per-row copy of it.
     */
    private boolean isLink;

    public DigitalContentAdapter(Fragment fragment, List<OptionContent> item) {
        this.items = item;
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView content_tv;
        private DigitalContentAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            adapter.setSelected(getAdapterPosition());

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_digital_content, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Must be set before any click, because onClick calls setSelected through this reference.
        holder.adapter = this;
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OptionContent optionContent = items.get(position);
        // A null entry leaves the row unbound.
        if (optionContent == null)
            return;
        holder.content_tv.setText(optionContent.getContent());

        isLink = false;
        if (optionContent.getContent() != null && (optionContent.getContent().startsWith("http") || optionContent.getContent().startsWith("www"))) {
            isLink = true;
            holder.content_tv.setText(context.getString(R.string.open_file));
            // Link rows clear any copy icon left on a recycled view.
            holder.content_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.content_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_copy), null);
        }
        // remember this row's kind; the field is overwritten by later binds
        final boolean itemIsLink = isLink;
        holder.content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemIsLink) {
                    String url = optionContent.getContent();
                    // A bare "www" address gets a scheme so that the parsed Uri can be resolved by
                    // an ACTION_VIEW handler.
                    if (url.startsWith("www")) {
                        url = "http://" + url;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    fragment.startActivity(intent);
                } else {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the label's current text, which for non-link rows is the content
                    // itself.
                    ClipData clip = ClipData.newPlainText("text", holder.content_tv.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, fragment.getContext().getString(R.string.copied), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void setSelected(int i) {
        if (listener != null) {
            listener.onItemSelected(i);
        }
    }


    /**
     * Each call builds a new title-less, transparent, non-cancelable loading dialog and replaces
     * the stored reference.
     */
    public void showDialog() {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.show();
        progressDialog.setCancelable(false);

    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int i);
    }
}
