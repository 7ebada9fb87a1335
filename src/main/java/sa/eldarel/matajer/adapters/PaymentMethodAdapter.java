/*
 * Lists payment methods as single-choice rows and tracks which one is picked. Each bind builds the
 * row's title, logos and radio state from the PaymentMethod at that position. A tap on the row or
 * its radio moves selectedPosition, rebinds every row and notifies the optional listener, and
 * getSelectedItem reads that same index at any time.
 */
package sa.eldarel.matajer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.RowPaymentMethodBinding;
import sa.eldarel.matajer.models.PaymentMethod;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.Utility;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.MyViewHolder> {

    /**
     * Order total as text. It is parsed with Double.parseDouble only for rows of method id 5 that
     * are not pay-later, so there it must be numeric or binding throws NumberFormatException.
     */
    private final String grandTotal;
    private final Context context;
    private final int resource;
    private final List<PaymentMethod> items;
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public PaymentMethodAdapter(String grandTotal, Context context, int resource, List<PaymentMethod> items) {
        this.grandTotal = grandTotal;
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PaymentMethod method = items.get(position);
        RowPaymentMethodBinding row = holder.row;
        // Worked example: grandTotal "200" gives 200 / 4 = 50, which Utility.formatDecimal formats
        // and the string resource places after the title with the currency.
        String title = method.getTitle();
        // Tabby splits the total into four payments
        if (method.getId() == 5 && !method.isPayLater())
            title += " - " + context.getString(R.string.cart_tabby_installments,
                    Utility.formatDecimal(Double.parseDouble(grandTotal) / 4), CurrencyController.Companion.getCurrency());
        row.title.setText(title);

        // the logos of the method (card networks, banks), else its icon
        List<String> imgs = method.getImgs();
        // There are only three logo slots: with five URLs the first three load through Glide and
        // the rest are dropped. Slots past the list size are set GONE, so recycled rows keep no
        // old logos.
        ImageView[] views = {row.img, row.img1, row.img2};
        for (int i = 0; i < views.length; i++) {
            boolean shown = imgs != null && i < imgs.size();
            views[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown)
                Glide.with(context).load(imgs.get(i)).into(views[i]);
        }
        // With no URLs every slot was just hidden, so the first slot is shown again with the
        // method's local drawable.
        if (imgs == null || imgs.isEmpty()) {
            row.img.setVisibility(View.VISIBLE);
            row.img.setImageResource(method.getImg());
        }

        row.radioButton.setChecked(position == selectedPosition);
        // notifyDataSetChanged rebinds all rows so the previously checked radio is cleared, and
        // the listener then runs with the new index.
        View.OnClickListener select = v -> {
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (listener != null)
                listener.onItemSelected(selectedPosition);
        };
        row.layoutRadioItem.setOnClickListener(select);
        row.radioButton.setOnClickListener(select);
    }

    public PaymentMethod getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final RowPaymentMethodBinding row;

        MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            row = RowPaymentMethodBinding.bind(itemView);
        }
    }
}
