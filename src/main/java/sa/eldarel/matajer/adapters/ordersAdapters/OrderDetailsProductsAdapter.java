/*
 * Shows the products of one order as list rows and lets the user reorder a product or open its
 * review screen. Each bind fills a row from the order's product list: category, name, price, the
 * order's currency, quantity, image and chosen variants. Review and reorder buttons appear only
 * for completed orders, and review is hidden once the product has a rating. A reorder click shows
 * a blocking loading dialog, checks connectivity and calls the reorder web service. On success it
 * adds every returned product, or one cart entry per variant, to the local cart through
 * DbOperation, then dismisses the dialog and shows an alert.
 */
package sa.eldarel.matajer.adapters.ordersAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.Varient;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class OrderDetailsProductsAdapter extends RecyclerView.Adapter<OrderDetailsProductsAdapter.MyViewHolder> {

    /**
     * Product rows come from the order passed to the constructor; the order itself is also kept
     * for its currency and status, which are the same for every row.
     */
    private List<Product> items;
    Order order;
    Activity context;
    int resource;
    private OnItemSelectedListener listener;
    /**
     * Created by showDialog and dismissed by the reorder callbacks, so each reorder replaces the
     * previous dialog instance.
     */
    public Dialog progressDialog;


    public OrderDetailsProductsAdapter(Activity activity, int resource, Order items) {
        this.items = items.getProducts();
        this.order = items;
        this.context = activity;
        this.resource = resource;
    }

    @Override
    public OrderDetailsProductsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(resource, parent, false);

        OrderDetailsProductsAdapter.MyViewHolder vh = new OrderDetailsProductsAdapter.MyViewHolder(v);
        vh.adapter = this;
        return vh;
    }

    @Override
    public void onBindViewHolder(final OrderDetailsProductsAdapter.MyViewHolder holder, final int position) {

        Product currentProduct = items.get(position);

        holder.lblProductCat.setText(currentProduct.getCategroiesName());
        holder.lblProductTitle.setText(currentProduct.getName());
        holder.lblCurrentPrice.setText(currentProduct.getPrice());
        holder.lblCurrencyTxt.setText(order.getCurrency());

        // A remainder of 0 after dividing by 1 means a whole quantity, printed without decimals:
        // 3.0 is shown as "3", while 2.5 is shown as "2.5".
        if (currentProduct.getQuantity() % 1 == 0 ) {
            holder.lblqyt.setText(context.getString(R.string.product_qy, String.valueOf(currentProduct.getQuantity().intValue())));
        } else {
            holder.lblqyt.setText(context.getString(R.string.product_qy, String.valueOf(currentProduct.getQuantity())));

        }
        // The image is fitted inside the view first and then given rounded corners whose radius is
        // the 4dp margin dimension in pixels.
        Glide.with(context)
                .asBitmap()
                .load(currentProduct.getImg())
                .apply(new RequestOptions().transforms(new FitCenter(), new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.margin_basic_4dp))))
                .into(holder.imgProduct);

        // status completed
        if (order.getStatus().equals("completed")) {
            // The reorder button starts hidden from the holder constructor, so this branch is the
            // only place it becomes visible.
            holder.btnAddReview.setVisibility(View.VISIBLE);
            holder.btnReorder.setVisibility(View.VISIBLE);
        } else {
            holder.btnAddReview.setVisibility(View.GONE);
        }
        // An existing rating hides the review button even on a completed order, overriding the
        // branch above.
        if (currentProduct.getYourRate() != null) {
            holder.btnAddReview.setVisibility(View.GONE);
        }

        if (currentProduct.getVariants() != null && currentProduct.getVariants().size() > 0) {
            holder.lblSelectedOption.setVisibility(View.VISIBLE);
            // The variant list's text form is reused: with elements A and B, "[A, B]" becomes " A|
            // B ", with brackets turned into spaces and commas into pipes.
            String s = currentProduct.getVariants().toString().replace('[', ' ').replace(']', ' ').replace(',', '|');
            holder.lblSelectedOption.setText(s);
        } else {
            holder.lblSelectedOption.setVisibility(View.GONE);
        }
        holder.btnReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this row's product id is sent, with at most its first variant id, even when
                // the product has several variants.
                ArrayList<Integer> productsIds = new ArrayList<>();
                productsIds.add(currentProduct.getId());
                ArrayList<Integer> varientsIds = new ArrayList<>();
                if (currentProduct.getVariants() != null && currentProduct.getVariants().size() > 0) {
                    varientsIds.add(currentProduct.getVariants().get(0).getVariantId());
                }
                reorder(productsIds, varientsIds);


            }

        });

        holder.btnAddReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the single-page host activity with fragment type code 39 and the product
                // itself as the DATA extra.
                Intent intent = new Intent(context, OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 39);
                intent.putExtra("DATA", currentProduct);
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the row views once, applies the app font and hides reorder by default; a tap on the
     * whole row forwards its adapter position to setSelected.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgOrderStage;
        private ImageView imgProduct;
        private TextView lblProductCat, lblProductTitle, lblCurrentPrice, lblqyt, lblSelectedOption, lblCurrencyTxt;
        private NumberPicker numberPicker;
        private LinearLayout btnReorder, btnAddReview;
        private OrderDetailsProductsAdapter adapter;

        public MyViewHolder(View view) {
            super(view);
            AppConst.applyFont(false, context, view);
            btnReorder = (LinearLayout) view.findViewById(R.id.btn_reorder);
            btnAddReview = (LinearLayout) view.findViewById(R.id.btn_add_review);
            imgProduct = (ImageView) view.findViewById(R.id.img_product);
            lblProductCat = (TextView) view.findViewById(R.id.lbl_product_cat);
            lblProductTitle = (TextView) view.findViewById(R.id.lbl_product_title);
            lblCurrentPrice = (TextView) view.findViewById(R.id.lbl_current_price);
            lblCurrencyTxt = (TextView) view.findViewById(R.id.currencyTxt);
            numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
            lblqyt = (TextView) view.findViewById(R.id.lbl_quantity);
            btnReorder.setVisibility(View.GONE);

            lblSelectedOption = (TextView) view.findViewById(R.id.lbl_selected_option);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.setSelected(getAdapterPosition());
        }
    }

    /**
     * Does nothing until a listener has been given through setListener.
     */
    public void setSelected(int position) {
        if (listener != null)
            listener.onItemSelected(position);

    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until one of the reorder callbacks
     * dismisses it.
     */
    public void showDialog() {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.show();
        progressDialog.setCancelable(false);

    }

    /**
     * Shows the loading dialog, then checks connectivity before calling the server. No connection
     * and a failed request both end with the dialog dismissed and the no-internet alert. A
     * response whose "status" is false shows the server's "message" instead.
     */
    private void reorder(ArrayList<Integer> ids, ArrayList<Integer> varientIds) {

        showDialog();
        InternetConnectionChecker.isConnectedToInternet(context, new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean connected) {
                if (connected) {
                    WebServiceFunctions.reorder(context, ids, varientIds, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String data) {
                            Timber.d("reorder %s", data);

                            try {
                                JSONObject object = new JSONObject(data);

                                boolean status = object.getBoolean("status");
                                if (status) {

                                    Gson gson = new Gson();
                                    // The "items" array is parsed as a list of Product through
                                    // Gson's TypeToken, since a generic list type cannot be passed
                                    // as a plain class.
                                    ArrayList<Product> products = gson.fromJson(object.getJSONArray("items").toString(), new TypeToken<List<Product>>() {
                                    }.getType());
                                    if (context == null)
                                        return;
                                    DbOperation dbOperation = new DbOperation(context);
                                    for (int i = 0; i < products.size(); i++) {
                                        Product p = products.get(i);
                                        // In both branches, a product with variants becomes one
                                        // cart entry per variant, and the same Product instance is
                                        // reconfigured before each insert; a product without
                                        // variants is added once as it is.
                                        if (p.getVariants() != null && p.getVariants().size() > 0) {
                                            if (p.getVariants().size() == 1) {
                                                addProductWithVarientToCart(dbOperation, p, p.getVariants().get(0));
                                            } else {
                                                for (Varient varient : p.getVariants()) {
                                                    addProductWithVarientToCart(dbOperation, p, varient);
                                                }

                                            }
                                        } else {
                                            dbOperation.AddProductToCart(p);
                                        }
                                    }
                                    String message = context.getString(R.string.lbl_order_added);
                                    Utility.showAlertDialog(context, "" + message);

                                } else {
                                    String message = object.getString("message");
                                    Utility.showAlertDialog(context, "" + message);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                            }
                            // Placed after the try/catch so the dialog is dismissed whether the
                            // response was handled or parsing threw.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFail(String eMsg) {
                            progressDialog.dismiss();
                            Utility.showAlertDialog(context, context.getString(R.string.lbl_no_internet));

                        }
                    });


                } else {
                    progressDialog.dismiss();
                    Utility.showAlertDialog(context, context.getString(R.string.lbl_no_internet));
                }
            }
        });


    }

    /**
     * Sets the variant on the product and stores its price plus the variant's additional price as
     * the price after discount. For example, "50" plus "5" gives "55.0", because String.valueOf on
     * a double always prints a decimal part. A non-numeric string throws NumberFormatException;
     * inside reorder this is caught by onSuccess's catch, so the remaining products are not added.
     */
    private void addProductWithVarientToCart(DbOperation dbOperation, Product p, Varient varient) {
        p.setVariant(varient);
        p.setPriceAfterDiscount(String.valueOf(Double.parseDouble(p.getPrice()) + Double.parseDouble(varient.getAdditional_price())));
        p.setVarientId(varient.getId());
        dbOperation.AddProductToCart(p);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Row-tap callback that receives the adapter position passed through setSelected.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
