/*
 * Binds cart or order products into a RecyclerView with one row per Product. Each row shows the
 * name, image, discounted price, quantity, options or variant, reservation date, digital contents
 * and gift text. The hosting fragment's type, checked once per holder, decides which controls a
 * row has, and the constructor used fixes status and isCart. Plus, minus and typed quantity edits
 * only report the bound position to the OnItemChange callback. Removal deletes through
 * DbOperation, drops the item from the shared list, redraws after a short delay and posts
 * "removed" on the default EventBus.
 */
package sa.eldarel.matajer.adapters.productsAdapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.CartTabFragments.CompleteOrderFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav3_CartFragment;
import sa.eldarel.matajer.fragments.OrdersFragments.OrderBillFragment;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.OnItemChange;
import sa.eldarel.matajer.utility.Utility;

import timber.log.Timber;

public class CartProductsAdapter extends RecyclerView.Adapter<CartProductsAdapter.MyViewHolder> {
    /**
     * Only the caller's list reference is stored, so removal changes that same list and updateList
     * swaps in another one.
     */
    private List<Product> items;
    Context context;
    int resource;
    Fragment fragment;
    DbOperation operation;
    private OnItemSelectedListener listener;
    public Dialog progressDialog;
    private OnItemChange onItemChange;
    /**
     * Only the value "completed" lets rows show digital contents. The default is empty, so rows
     * built with the isCart constructor never show them.
     */
    private String status = "";

    /**
     * Sets status but not operation or onItemChange, and isCart stays false, so attached gift text
     * can show.
     */
    public CartProductsAdapter(Fragment fragment, int resource, List<Product> item, String status) {
        this.items = item;
        this.context = fragment.getContext();
        this.resource = resource;
        this.fragment = fragment;
        this.status = status;
    }

    /**
     * When true, attached gift text is hidden in every row.
     */
    boolean isCart;

    /**
     * Leaves status empty. If the fragment has no context yet, it returns before creating the
     * DbOperation that removal uses.
     */
    public CartProductsAdapter(boolean isCart, Fragment fragment, int resource, List<Product> item, OnItemChange onItemChange) {
        this.items = item;
        this.context = fragment.getContext();
        this.onItemChange = onItemChange;
        this.resource = resource;
        this.fragment = fragment;
        this.isCart = isCart;
        if (context == null) {
            return;
        }
        operation = new DbOperation(context);
    }

    /**
     * Replaces the list reference and rebinds every row, with no diffing.
     */
    public void updateList(List<Product> item) {
        this.items = item;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView plusButton, minusButton;
        private EditText countTxt;
        private ImageView lblRemove;
        private LinearLayout horizontalCounter;
        private TextView lblProductTitle, lblCurrentPrice, lblPraviousCurrency, lblCurrentCurrency, lblProductDate, lblProductCat, lblSelectedOption, lblReservationDate;
        public TextView lblqyt;
        private TextView content_tv;
        private ImageView imgProduct;
        private LinearLayout contentDigitalLayout, giftLayout;
        private RecyclerView recyclerView;
        private CartProductsAdapter adapter;
        private TextView giftTitleTxv;
        private EditText gifValueTxv;


        /**
         * Looks up the views once per holder. The visibility set here depends only on the fragment
         * type, and binding never changes it, so it holds for the holder's whole life.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);

            plusButton = (ImageView) itemView.findViewById(R.id.plus);
            minusButton = (ImageView) itemView.findViewById(R.id.minus);
            countTxt = (EditText) itemView.findViewById(R.id.value);
            imgProduct = (ImageView) itemView.findViewById(R.id.img_product);
            lblProductCat = (TextView) itemView.findViewById(R.id.lbl_product_cat);
            lblProductDate = (TextView) itemView.findViewById(R.id.lbl_product_date);
            // The date label is hidden here and nothing in binding shows it again.
            lblProductDate.setVisibility(View.GONE);
            lblProductTitle = (TextView) itemView.findViewById(R.id.lbl_product_title);
            lblCurrentPrice = (TextView) itemView.findViewById(R.id.lbl_current_price);
            lblCurrentCurrency = (TextView) itemView.findViewById(R.id.lbl_current_currency);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            lblPraviousCurrency = (TextView) itemView.findViewById(R.id.lbl_pravious_currency);

            contentDigitalLayout = (LinearLayout) itemView.findViewById(R.id.digital_product_layout);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            horizontalCounter = (LinearLayout) itemView.findViewById(R.id.horizontal_counter);

            lblRemove = (ImageView) itemView.findViewById(R.id.lbl_remove);

            lblSelectedOption = (TextView) itemView.findViewById(R.id.lbl_selected_option);
            lblReservationDate = (TextView) itemView.findViewById(R.id.lbl_reservation_date);
            lblqyt = itemView.findViewById(R.id.lbl_quantity);


            //gift
            giftLayout = itemView.findViewById(R.id.gift_layout);
            giftTitleTxv = itemView.findViewById(R.id.gift_title_txv);
            gifValueTxv = itemView.findViewById(R.id.gift_txv);


            Typeface face = ResourcesCompat.getFont(context, R.font.arabic_bold);
            countTxt.setTypeface(face);

            AppConst.applyFont(true, context, lblProductTitle);
            AppConst.applyFont(true, context, lblCurrentPrice);
            AppConst.applyFont(true, context, lblCurrentCurrency);
            AppConst.applyFont(true, context, giftTitleTxv);


            // On the order-completion and bill screens, the remove icon and the plus/minus counter
            // are hidden, so rows there cannot be removed or stepped.
            if (fragment instanceof CompleteOrderFragment || fragment instanceof OrderBillFragment) {
                lblRemove.setVisibility(View.GONE);
                horizontalCounter.setVisibility(View.GONE);
            }


            // The separate quantity label is hidden on the cart and order-completion screens.
            // Other hosts, such as the bill screen, show it.
            if (fragment instanceof CompleteOrderFragment || fragment instanceof Nav3_CartFragment) {
                lblqyt.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Relies on the adapter field that onCreateViewHolder sets. setSelected does nothing
            // when no listener is set.
            adapter.setSelected(getAdapterPosition());

        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resource, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Must be set before any click reaches the holder, because onClick calls through this
        // reference.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Product currentquickProduct = items.get(position);


        AppConst.applyFont(true, context, holder.countTxt);

        holder.lblCurrentCurrency.setText(CurrencyController.Companion.getCurrency());
        if (currentquickProduct.getCategroiesNameFromDb() != null) {
            holder.lblProductCat.setText(currentquickProduct.getCategroiesNameFromDb());
        }
        holder.lblProductTitle.setText(currentquickProduct.getName());
        Glide.with(context).asBitmap().load(currentquickProduct.getImg()).apply(new RequestOptions().transforms(new FitCenter(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.margin_basic_4dp)))).into(holder.imgProduct);

        // Shows only the post-discount price, formatted by Utility.formatDecimal.
        holder.lblCurrentPrice.setText("" + Utility.formatDecimal(String.valueOf(currentquickProduct.getPriceAfterDiscount())));

        showQyt(holder, currentquickProduct);

        setupQuantityEdit(currentquickProduct, position, holder.countTxt);



        // Option text comes from selectedOptions first, then the variants list, then a single
        // variant. Lists print through toString with brackets turned into spaces and commas into
        // bars, so a list printing as [Red, XL] becomes " Red| XL ".
        if (currentquickProduct.getSelectedOptions() != null && currentquickProduct.getSelectedOptions().size() > 0) {
            holder.lblSelectedOption.setVisibility(View.VISIBLE);
            String text = currentquickProduct.getSelectedOptions().toString().replace('[', ' ').replace(']', ' ').replace(',', '|');
            holder.lblSelectedOption.setText(text);
        } else if (currentquickProduct.getVariants() != null && currentquickProduct.getVariants().size() > 0) {
            holder.lblSelectedOption.setVisibility(View.VISIBLE);
            String text = currentquickProduct.getVariants().toString().replace('[', ' ').replace(']', ' ').replace(',', '|');
            holder.lblSelectedOption.setText(text);
        } else if (currentquickProduct.getVariant() != null) {
            holder.lblSelectedOption.setVisibility(View.VISIBLE);

            // A single variant's dashes become separators, so "Red-XL" shows as "Red | XL".
            String text = currentquickProduct.getVariant().getName();
            if (text != null) {
                text = text.replace("-", " | ");
                holder.lblSelectedOption.setText(text);

            }

        } else
            holder.lblSelectedOption.setVisibility(View.GONE);

        // A reservation date string on the product wins over a reservationDay object. Both show as
        // "date, time".
        if (!TextUtils.isEmpty(currentquickProduct.getReservationDate())) {
            holder.lblReservationDate.setVisibility(View.VISIBLE);
            holder.lblReservationDate.setText(currentquickProduct.getReservationDate() + ", " + currentquickProduct.getReservationTime());
        } else if (currentquickProduct.getReservationDay() != null) {
            holder.lblReservationDate.setVisibility(View.VISIBLE);
            holder.lblReservationDate.setText(currentquickProduct.getReservationDay().getReservation_date() + ", " + currentquickProduct.getReservationDay().getReservation_time());
        } else
            holder.lblReservationDate.setVisibility(View.GONE);


        // The count is truncated for the editable field, so a count of 2.5 shows as 2.
        holder.countTxt.setText("" + currentquickProduct.getCount().intValue());
        // Plus and minus only pass the bound position to the callback. This adapter never changes
        // the count itself.
        holder.plusButton.setOnClickListener(click -> onItemChange.onPlus(position));

        holder.minusButton.setOnClickListener(click -> onItemChange.onMinus(position));


        holder.lblRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Skips a position past the end, which can happen when the list has shrunk
                    // since this row was bound.
                    if (position <= items.size() - 1) {
                        // The product leaves the database first and the in-memory list second.
                        operation.RemoveProductFromCart(currentquickProduct);
                        items.remove(position);
                        // The redraw runs 300 ms later on a Handler tied to the current looper,
                        // the main one for click callbacks. notifyDataSetChanged rebinds every
                        // row, so each captured position matches the shortened list.
                        new Handler().postDelayed(() -> notifyDataSetChanged(), 300);
                        // Subscribers to the string "removed" hear about it at once, before the
                        // delayed redraw.
                        EventBus.getDefault().post("removed");
                    }
                } catch (Exception e) {
                    // Failures are only logged under the tag "MJ".
                    Log.e("MJ", "" + e.getMessage());
                }
            }
        });

        // digital content
        if (currentquickProduct.getDigitalContents() != null && currentquickProduct.getDigitalContents().size() > 0 && status.equals("completed")) {
            holder.contentDigitalLayout.setVisibility(View.VISIBLE);
            // A fresh nested adapter and layout manager are built on every bind for this row's
            // digital contents.
            DigitalContentAdapter adapter = new DigitalContentAdapter(fragment, currentquickProduct.getDigitalContents());
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(adapter);

        } else {
            holder.contentDigitalLayout.setVisibility(View.GONE);
        }

        // Gift text shows only outside the cart and only when the value is non-empty. A null label
        // falls back to the gift_title_ string.
        if (!isCart && currentquickProduct.getAttached_text_value() != null && !currentquickProduct.getAttached_text_value().isEmpty()) {
            holder.giftLayout.setVisibility(View.VISIBLE);
            holder.giftTitleTxv.setText(currentquickProduct.getAttached_text_label() == null ? context.getString(R.string.gift_title_) : currentquickProduct.getAttached_text_label());
            holder.gifValueTxv.setText(currentquickProduct.getAttached_text_value());
        } else {
            holder.giftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the host activity's window, so the fragment must be attached.
     */
    public boolean hideKeyboard(View view) {
        return hideKeyboard(fragment.getActivity().getWindow(), view);
    }

    /**
     * Returns false for a null view or a missing input service. Otherwise it returns the
     * framework's result of hiding the keyboard for the view's window token.
     */
    private static boolean hideKeyboard(Window window, final View view) {
        if (view == null)
            return false;
        InputMethodManager manager = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    /**
     * oldQty is fixed at bind time from quantity when it is set, else from count, truncated to an
     * int. It is the value restored whenever an edit is refused.
     */
    private void setupQuantityEdit(Product currentProduct, int position, EditText qtyEdit) {

        int oldQty = (currentProduct.getQuantity() != null ? currentProduct.getQuantity() : currentProduct.getCount()).intValue();
        qtyEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Any keyboard action other than Done, and an empty field, put oldQty back.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!qtyEdit.getText().toString().isEmpty()) {
                    int c = Integer.parseInt(qtyEdit.getText().toString());
                    // A typed zero is refused by restoring the old value.
                    if (c == 0) {
                        qtyEdit.setText("" + oldQty);

                    } else if (c > oldQty && oldQty == currentProduct.getAmountLeft().doubleValue()) {
                        Toast.makeText(context, context.getString(R.string.error_amout, String.valueOf(currentProduct.getAmountLeft().intValue())), Toast.LENGTH_SHORT).show();
                        qtyEdit.setText("" + oldQty);

                    } else
                        onItemChange.onChange(position, Integer.parseInt(qtyEdit.getText().toString()));
                } else
                    qtyEdit.setText("" + oldQty);
            } else
                qtyEdit.setText("" + oldQty);


            // Every branch ends here: focus is cleared, the keyboard is hidden, and returning true
            // consumes the action.
            qtyEdit.clearFocus();
            hideKeyboard(qtyEdit);


            return true;

        });

    }

    /**
     * A positive quantity wins over count, and whole values drop the decimal, so 3.0 shows as 3
     * while 2.5 shows as 2.5.
     */
    private void showQyt(MyViewHolder holder, Product currentquickProduct) {
        // The label can be absent, because the layout comes from the resource passed to the
        // constructor.
        if (holder.lblqyt != null) {
            Timber.d("count %s", currentquickProduct.getCount());
            Timber.d("quantity %s", currentquickProduct.getQuantity());

            if (currentquickProduct.getQuantity() != null && currentquickProduct.getQuantity() > 0) {
                if (currentquickProduct.getQuantity() % 1.0 == 0.0)
                    holder.lblqyt.setText(context.getString(R.string.product_qy, String.valueOf(currentquickProduct.getQuantity().intValue())));
                else
                    holder.lblqyt.setText(context.getString(R.string.product_qy, String.valueOf(currentquickProduct.getQuantity())));

            } else {
                // Non-whole counts go through Utility.formatDecimal, unlike the quantity branch,
                // which uses String.valueOf.
                if (currentquickProduct.getCount() % 1.0 == 0.0)
                    holder.lblqyt.setText(context.getString(R.string.product_qy, String.valueOf(currentquickProduct.getCount().intValue())));
                else
                    holder.lblqyt.setText(context.getString(R.string.product_qy, Utility.formatDecimal(String.valueOf(currentquickProduct.getCount()))));

            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Reached from holder clicks. Does nothing without a listener.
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
