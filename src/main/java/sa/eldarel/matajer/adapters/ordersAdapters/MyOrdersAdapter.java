/*
 * Shows a user's orders as RecyclerView rows: each bound row gets its date, product count, total,
 * currency, localized status, one highlighted progress-step layout, up to four product thumbnails
 * from the app's shared image loader, and buttons whose visibility depends on status and payment.
 * The bill and bank-transfer buttons open OnePageActivity with extras. The reorder button sends
 * the order's product and variant ids to the web service behind a modal loading dialog and, on
 * success, writes the returned products into the local cart database. Row clicks travel through
 * the holder's adapter reference to an optional OnItemSelectedListener. The list is replaced with
 * setData or extended with addAll.
 */
package sa.eldarel.matajer.adapters.ordersAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.Varient;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

/**
 * Holds the order list by reference, the row layout id passed in, and the hosting Activity, which
 * serves for inflation, string and dimension lookups, intents and dialogs.
 */
public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyViewHolder> {
    /**
     * Layout resource inflated for every row; onCreateViewHolder ignores viewType, so all rows
     * share this layout.
     */
    int resource;
    private List<Order> items;
    private OnItemSelectedListener listener;
    Activity context;
    private boolean isInflated;
    int ordersType;

    /**
     * Replaced each time showDialog runs; reorder's callbacks dismiss whichever dialog this field
     * holds when they fire.
     */
    public Dialog progressDialog;


    /**
     * Keeps the given list itself rather than a copy, so later additions made by addAll also
     * appear in the caller's list.
     */
    public MyOrdersAdapter(Activity context, int resource, List<Order> dataset, int ordersType) {
        this.items = dataset;
        this.context = context;
        this.resource = resource;
        this.ordersType = ordersType;
    }
    /**
     * Leaves items null; getItemCount reports zero until setData supplies a list.
     */
    public MyOrdersAdapter(Activity context, int resource) {
        this.context = context;
        this.resource = resource;
    }

    public void setOrderType(int ordersType){
        this.ordersType = ordersType;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(resource, parent, false);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        // The holder needs this back reference so its row click can reach setSelected; it is set
        // before the holder is returned, so a click never finds it null.
        myViewHolder.adapter = this;

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A null slot still occupies a position but is left showing whatever the recycled holder
        // last displayed.
        if (items.get(position) == null) {
            return;
        }
        holder.lblOrderDate.setText(items.get(position).getCreatedAt());
        // Concatenating with an empty string passes the value as text whatever its numeric type.
        holder.lblNoOfproducts.setText("" +items.get(position).getProductsCount());
        holder.lblPrice.setText("" +items.get(position).getGrandTotal());
        holder.currencyTxt.setText(items.get(position).getCurrency());
        // The raw server status picks the visible step layout and the buttons: new and processing
        // both show step 1, ready step 2, delivering step 3, completed step 4, rejected step 5.
        // Any other status keeps its raw text and changes no visibility.
        String currentStatus = items.get(position).getStatus();
        if (currentStatus.equals("new")) {
            currentStatus = context.getString(R.string.lbl_orders_status_new);

            // The bank-transfer button appears only when the payment method is exactly "bank" and
            // the transfer flag equals 1; method "bank" with flag 0 hides it. The same test
            // repeats in every branch except rejected.
            if (items.get(position).getPaymentMethod().equals("bank") && items.get(position).getIsNeedBankTransfer() == 1)
                holder.btnBankTransfer.setVisibility(View.VISIBLE);
            else
                holder.btnBankTransfer.setVisibility(View.GONE);
            // Each branch sets all five step layouts, one VISIBLE and the rest GONE, so a recycled
            // row cannot keep a previous order's step.
            holder.mystep1.setVisibility(View.VISIBLE);
            holder.mystep2.setVisibility(View.GONE);
            holder.mystep3.setVisibility(View.GONE);
            holder.mystep4.setVisibility(View.GONE);
            holder.mystep5.setVisibility(View.GONE);
            holder.btnReorder.setVisibility(View.GONE);
        } else if (currentStatus.equals("processing")) {
            currentStatus = context.getString(R.string.lbl_orders_status_inprogress);
            if (items.get(position).getPaymentMethod().equals("bank") && items.get(position).getIsNeedBankTransfer() == 1)
                holder.btnBankTransfer.setVisibility(View.VISIBLE);
            else
                holder.btnBankTransfer.setVisibility(View.GONE);
            holder.btnReorder.setVisibility(View.GONE);
            holder.mystep1.setVisibility(View.VISIBLE);
            holder.mystep2.setVisibility(View.GONE);
            holder.mystep3.setVisibility(View.GONE);
            holder.mystep4.setVisibility(View.GONE);
            holder.mystep5.setVisibility(View.GONE);
        } else if (currentStatus.equals("ready")) {
            currentStatus = context.getString(R.string.lbl_orders_status_ready);

            if (items.get(position).getPaymentMethod().equals("bank") && items.get(position).getIsNeedBankTransfer() == 1)
                holder.btnBankTransfer.setVisibility(View.VISIBLE);
            else
                holder.btnBankTransfer.setVisibility(View.GONE);
            holder.btnReorder.setVisibility(View.GONE);
            holder.mystep1.setVisibility(View.GONE);
            holder.mystep2.setVisibility(View.VISIBLE);
            holder.mystep3.setVisibility(View.GONE);
            holder.mystep4.setVisibility(View.GONE);
            holder.mystep5.setVisibility(View.GONE);
        } else if (currentStatus.equals("delivering")) {
            currentStatus = context.getString(R.string.lbl_orders_status_delivering);

            if (items.get(position).getPaymentMethod().equals("bank") && items.get(position).getIsNeedBankTransfer() == 1)
                holder.btnBankTransfer.setVisibility(View.VISIBLE);
            else
                holder.btnBankTransfer.setVisibility(View.GONE);
            holder.btnReorder.setVisibility(View.GONE);
            holder.mystep1.setVisibility(View.GONE);
            holder.mystep2.setVisibility(View.GONE);
            holder.mystep3.setVisibility(View.VISIBLE);
            holder.mystep4.setVisibility(View.GONE);
            holder.mystep5.setVisibility(View.GONE);
        } else if (currentStatus.equals("completed")) {
            currentStatus = context.getString(R.string.lbl_orders_status_complete);
            if (items.get(position).getPaymentMethod().equals("bank") && items.get(position).getIsNeedBankTransfer() == 1)
                holder.btnBankTransfer.setVisibility(View.VISIBLE);
            else
                holder.btnBankTransfer.setVisibility(View.GONE);
            // Reorder is offered only for finished orders, completed here and rejected below.
            holder.btnReorder.setVisibility(View.VISIBLE);
            holder.mystep1.setVisibility(View.GONE);
            holder.mystep2.setVisibility(View.GONE);
            holder.mystep3.setVisibility(View.GONE);
            holder.mystep4.setVisibility(View.VISIBLE);
            holder.mystep5.setVisibility(View.GONE);
        } else if (currentStatus.equals("rejected")) {
            currentStatus = context.getString(R.string.lbl_orders_status_rejected);
            // Rejected orders never show the bank-transfer button, whatever the payment method.
            holder.btnBankTransfer.setVisibility(View.GONE);
            holder.btnReorder.setVisibility(View.VISIBLE);

            holder.mystep1.setVisibility(View.GONE);
            holder.mystep2.setVisibility(View.GONE);
            holder.mystep3.setVisibility(View.GONE);
            holder.mystep4.setVisibility(View.GONE);
            holder.mystep5.setVisibility(View.VISIBLE);
        }
        holder.lblStatus.setText("" + currentStatus);
        // Both resets run before new images are queued, because the holder may have shown another
        // order's thumbnails.
        holder.imageCollectionView._$_clearFindViewByIdCache();
        holder.imageCollectionView.clearImages();
        // Recording the bound order lets image callbacks that finish late check that they still
        // belong to this row.
        holder.boundOrder = items.get(position);
        holder.lblOrderId.setText("" + items.get(position).getOrder_number());
        // Requests go out for at most the first four products, matching the two-by-two grid set up
        // below; a six-product order still loads four images.
        for (int count = 0; count < items.get(position).getProducts().size(); count++) {
            if(count<4){
                final Order requestOrder = items.get(position);
                MyApp.getInstance().getImageLoader().get(items.get(position).getProducts().get(count).getImg(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // The identity comparison drops a bitmap when the holder was rebound to
                        // another order while the request was pending, and a null bitmap is
                        // ignored. Any exception from addImage is swallowed, so one bad image
                        // leaves the row intact.
                        if (response.getBitmap() != null && holder.boundOrder == requestOrder) {
                            try {
                                holder.imageCollectionView.addImage(response.getBitmap());
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Failed thumbnails are only logged; the row simply shows fewer images.
                        Timber.e(error,"error");
                    }
                });

            }

        }

        // Grid shape follows the product count: one product fills the view's layout height, two
        // stack one per row in two rows, and three or more sit two per row in two rows. With no
        // products none of these setters run, so settings from an earlier bind remain.
        if(items.get(position).getProducts().size() == 1)
            holder.imageCollectionView.setBaseImageHeight(holder.imageCollectionView.getLayoutParams().height);
        else if(items.get(position).getProducts().size() == 2) {
            holder.imageCollectionView.setMaxImagePerRow(1);
            holder.imageCollectionView.setBaseImageHeight((int) context.getResources().getDimension(R.dimen.baseRowHeightApp));
            holder.imageCollectionView.setMaxRows(2);
        }
        else if(items.get(position).getProducts().size() > 2) {
            holder.imageCollectionView.setMaxImagePerRow(2);
            holder.imageCollectionView.setMaxRows(2);
            holder.imageCollectionView.setBaseImageHeight((int) context.getResources().getDimension(R.dimen.baseRowHeightAppNew));
        }
        // The click handlers read items at the position captured at bind time, not the holder's
        // current adapter position.
        holder.btnReorder.setOnClickListener(view -> {
            // Builds one id per product and, only for products that have variants, the id of the
            // first variant. Product A without variants and product B with variants 7 and 9 give
            // ids [A, B] and variant ids [7], so the two lists can differ in length and are not
            // index-aligned.
            ArrayList<Product> products = (ArrayList<Product>) items.get(position).getProducts();
            ArrayList<Integer> ids = new ArrayList<>();
            ArrayList<Integer> varientIds = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                ids.add(products.get(i).getId());
                if (products.get(i).getVariants() != null && products.get(i).getVariants().size() > 0) {
                    varientIds.add(products.get(i).getVariants().get(0).getVariantId());
                }
            }
            reorder(ids, varientIds);
        });

        holder.btnBankTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FRAGMENT_TYPE", 36);
                // The order id and number go as Strings, not ints, so the receiving screen has to
                // read them with getStringExtra.
                intent.putExtra("DATA", "" + items.get(position).getId());
                intent.putExtra("order_number", "" + items.get(position).getOrder_number());
                intent.putExtra("IS_OPEN_CONFIRMATION", true);
                context.startActivity(intent);
            }
        });


        holder.btnBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 9);
                // Unlike the bank-transfer launch, this sends the whole Order as a Serializable
                // extra, so the cast succeeds only if Order implements Serializable.
                intent.putExtra("DATA", (Serializable) items.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null-safe because the two-argument constructor leaves items unset.
        return items != null ? items.size() : 0;
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Forwards a row click to the listener when one is registered; with no listener the click is
     * ignored.
     */
    public void setSelected(int position) {
        if (listener != null)
            listener.onItemSelected(position);
    }


    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once at creation, so binding only sets text, visibility and
     * listeners; it also handles clicks on the whole row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewStub stub;
        private TextView lblOrderDate,currencyTxt;
        private TextView lblNoOfproducts;
        private TextView lblOrderId;
        private TextView lblPrice;
        private TextView lblStatus;
        private ImageCollectionView imageCollectionView;
        private Button btnBill;
        private Button btnReorder;
        private ConstraintLayout mystep1, mystep2, mystep3, mystep4, mystep5;
        private Button btnBankTransfer;
        /**
         * The order last bound to this holder, compared by identity in the image callbacks.
         */
        private Order boundOrder;

        private MyOrdersAdapter adapter;

        public MyViewHolder(View view) {
            super(view);
            AppConst.applyFont(false, context, view);
            lblOrderDate = view.findViewById(R.id.lbl_order_date);
            lblNoOfproducts = view.findViewById(R.id.lbl_noOfproducts);
            lblOrderId = view.findViewById(R.id.lbl_order_id);
            lblPrice = view.findViewById(R.id.lbl_price);
            lblStatus = view.findViewById(R.id.lbl_status);
            imageCollectionView = view.findViewById(R.id.imageCollectionView);
            btnBill = view.findViewById(R.id.btn_bill);
            btnReorder = view.findViewById(R.id.btn_reorder);
            mystep1 = view.findViewById(R.id.step_layout1);
            mystep2 = view.findViewById(R.id.step_layout2);
            mystep3 = view.findViewById(R.id.step_layout3);
            mystep4 = view.findViewById(R.id.step_layout4);
            mystep5 = view.findViewById(R.id.step_layout5);
            btnBankTransfer = view.findViewById(R.id.btn_bank_transfer);
            currencyTxt =view.findViewById(R.id.currencyTxt);
            // The row itself is the click target; the buttons get their own listeners in
            // onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the row is
            // being removed or not yet laid out, and that value is passed on unchanged.
            adapter.setSelected(getAdapterPosition());
        }


    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(ArrayList<Order> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * Appends into the current list object, so a list must already exist from the first
     * constructor or from setData; notifyDataSetChanged then refreshes all rows.
     */
    public void addAll(ArrayList<Order> items) {
        this.items.addAll(items);
        notifyItemInserted(items.size()-1);
        notifyDataSetChanged();
    }
    /**
     * Builds a new title-less dialog with a transparent window over the loading layout and makes
     * it non-cancellable, so the back key cannot close it while a reorder runs; only the reorder
     * callbacks dismiss it.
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
     * Shows the loading dialog first, then checks connectivity and, when online, posts the ids to
     * the reorder service; the offline and failure paths dismiss the dialog and show a toast or an
     * alert.
     */
    private void reorder(final ArrayList<Integer> ids, final ArrayList<Integer> varientIds) {

        showDialog();
        InternetConnectionChecker.isConnectedToInternet(context, new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isInternetAvailable) {
                if (isInternetAvailable)
                    WebServiceFunctions.reorder(context, ids, varientIds, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String result) {
                            Timber.d("reorder %s",result);
                            try {
                                JSONObject jsonData = new JSONObject(result);
                                // A true status means the body carries an items array of products
                                // to put in the cart; false shows the body's message in an alert.
                                boolean isDone = jsonData.getBoolean("status");
                                if (isDone) {
                                    ArrayList<Product> carts = null;
                                    // Gson needs the TypeToken to map the items array into Product
                                    // objects because the generic list type is erased at runtime.
                                    carts = new Gson().fromJson(jsonData.getJSONArray("items").toString(),
                                            new TypeToken<List<Product>>() {
                                            }.getType());


                                    if (context == null)
                                        return;

                                    DbOperation dbOperation = new DbOperation(context);

                                    // A product with one variant is added once with that variant,
                                    // a product with several is added once per variant, so
                                    // variants 7 and 9 make two cart entries, and a product
                                    // without variants is added as it is.
                                    for (int i = 0; i < carts.size(); i++) {
                                        Product cartItem = carts.get(i);
                                        if (cartItem.getVariants() != null && cartItem.getVariants().size() > 0) {
                                            Timber.d("has varient");
                                            if (cartItem.getVariants().size() == 1) {
                                                addProductWithVarientToCart(dbOperation, cartItem, cartItem.getVariants().get(0));
                                            } else {
                                                for (Varient varient : cartItem.getVariants())
                                                    addProductWithVarientToCart(dbOperation, cartItem, varient);
                                            }
                                        } else {
                                            Timber.d("no varient");
                                            dbOperation.AddProductToCart(cartItem);
                                        }
                                    }
                                    Toast.makeText(context, "" + context.getString(R.string.lbl_order_added), Toast.LENGTH_SHORT).show();
                                } else {
                                    String message = jsonData.getString("message");
                                    Utility.showAlertDialog(context, "" + message);
                                }
                            } catch (Exception ex) {
                                // Parse or database errors are logged and fall through to dismiss
                                // the dialog without a success toast.
                                Timber.e(ex,"error");
                                ex.printStackTrace();

                            }
                            // Runs after both the success and the false-status branches, and also
                            // when parsing throws.
                            progressDialog.dismiss();

                        }

                        @Override
                        public void onFail(String error) {
                            progressDialog.dismiss();
                            Utility.showAlertDialog(context, "" + error);
                        }
                    });
                else {
                    progressDialog.dismiss();
                    Toast.makeText(context, context.getString(R.string.lbl_no_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Mutates the passed product in place before saving it, so for a product with several variants
     * each call overwrites the previous variant's fields, and each cart entry reflects the variant
     * set at that call.
     */
    private void addProductWithVarientToCart(DbOperation dbOperation, Product product, Varient varient) {
        product.setVariant(varient);
        // The price after discount is the base price plus the variant's extra: price "10.5" with
        // additional price "2" gives "12.5". Both strings must parse as doubles, otherwise a
        // NumberFormatException reaches reorder's catch block.
        product.setPriceAfterDiscount(String.valueOf(Double.parseDouble(product.getPrice()) + Double.parseDouble(varient.getAdditional_price())));
        product.setVarientId(varient.getId());
        dbOperation.AddProductToCart(product);
    }
}
