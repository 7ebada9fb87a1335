/*
 * Backs a RecyclerView of bank accounts. Each row loads the bank image with Glide and shows the
 * holder name and IBAN. It then shows either the account number, when the country id is 1, or a
 * free-text details line for any other country. A tap goes from the holder's onClick to
 * setSelected, which forwards the position to the listener.
 */
package sa.eldarel.matajer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.BankAccount;
import sa.eldarel.matajer.utility.AppConst;

import timber.log.Timber;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.MyViewHolder> {
    /**
     * -1 means no selection; getSelectedItem returns null in that case.
     */
    private int selectedPosition = -1;
    int resource;
    private Context context;

    private List<BankAccount> items;

    private OnItemSelectedListener listener;

    public BankAccountAdapter( Context context, int resource, List<BankAccount> items) {

        this.items = items;
        this.context = context;
        this.resource = resource;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout accountDetailsView;
        private LinearLayout accountNoView;
        private TextView lbllHolderName;
        private ImageView imgBank;
        private TextView lblDetails;
        private TextView lblIBAN;
        private LinearLayout layout_radioItem;
        private BankAccountAdapter adapter;
        private TextView lblNumber;
        private TextView lblAccount;
        private TextView lblAccountDetails;


        public MyViewHolder(View view) {
            super(view);
            lblAccountDetails = (TextView) view.findViewById(R.id.lbl_account_details);
            lblDetails = (TextView) view.findViewById(R.id.lbl_details);
            accountNoView = (LinearLayout) view.findViewById(R.id.accountNoView);
            accountDetailsView =(LinearLayout) view.findViewById(R.id.accountDetailsView);
            imgBank = view.findViewById(R.id.img_bank);
            lbllHolderName = view.findViewById(R.id.lbl_holder_name);

            lblAccount = view.findViewById(R.id.lbl_account);
            lblNumber = view.findViewById(R.id.lbl_number);

            lblIBAN = view.findViewById(R.id.lbl_IBAN);

            layout_radioItem = view.findViewById(R.id.layout_radioItem);

            TextView lbl_iban = view.findViewById(R.id.lbl_iban_);
            TextView llb_name = view.findViewById(R.id.lbl_name);

            // Only in Arabic are the labels set in code, each with ": " appended; other languages
            // keep the text from the layout.
            if (AppConst.IsArabicLanguage(context)) {
                lblAccount.setText(context.getString(R.string.lbl_number) + ": ");
                lbl_iban.setText(context.getString(R.string.lbl_IBAN) + ": ");
                llb_name.setText(context.getString(R.string.lbl_name) + ": ");
            }
            view.setOnClickListener(this);
            AppConst.applyFontBoldMedium(context, llb_name);
            AppConst.applyFontBoldMedium(context, lbl_iban);
            AppConst.applyFontBoldMedium(context, lblAccount);
            AppConst.applyFontBoldMedium(context, lblDetails);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 for a row that is no longer bound to a position, and
            // that value is passed on unchanged.
            adapter.setSelected(getAdapterPosition());
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(resource, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        // onClick calls through this reference, so it must be set before the row can be clicked.
        myViewHolder.adapter = this;
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BankAccount account;


        account = items.get(position);


        // The bitmap is set, and the image made visible, only once loading finishes. Until then
        // the image view keeps the visibility given by its layout.
        Glide.with(context)
                .asBitmap()
                .load(account.getImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Put it in your ImageView instance
                        holder.imgBank.setImageBitmap(resource);
                        holder.imgBank.setVisibility(View.VISIBLE);

                    }
                });

        holder.lbllHolderName.setText(account.getHolderName());
        holder.lblIBAN.setText(account.getIBAN());


        // Country id 1 shows the number row and hides details. Any other id, for example 2, shows
        // the details row labelled with account_details and the account's details text.
        if (account.getCountryID() == 1) {
            // Appending "" makes the value a string, so setText shows it as text.
            holder.lblNumber.setText(account.getNumber() + "");
            holder.accountDetailsView.setVisibility(View.GONE);
            holder.accountNoView.setVisibility(View.VISIBLE);

        } else {
            holder.accountDetailsView.setVisibility(View.VISIBLE);
            holder.accountNoView.setVisibility(View.GONE);

            holder.lblDetails.setText(context.getString(R.string.account_details) + ": ");
            holder.lblAccountDetails.setText(account.getDetails() + "");


        }

    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount %s", items);

        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }


    public BankAccount getSelectedItem() {
        if (selectedPosition != -1) {
            //Return the selected bank account
            return items.get(selectedPosition);
        }
        return null;
    }

    /**
     * Notify listener of the selected item.
     *
     * @param position selected item.
     */
    public void setSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);

        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }


}
