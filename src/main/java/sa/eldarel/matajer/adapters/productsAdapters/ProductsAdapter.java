/*
 * Binds a list of Product objects into RecyclerView rows that show title, prices, currency, offer
 * label, stock state and a favourite icon. Callers first call one of the seProductsAdapter
 * overloads so the context, the row layout and a DbOperation exist, then supply rows through
 * setData, addAll or the Activity overload. onCreateViewHolder injects the preferences before it
 * inflates, and binding depends on them for image styling and login checks. Row taps, and
 * add-to-cart taps on products that need options or reservation, go through setSelected, which
 * posts the product id on EventBus and notifies the listener. Other add-to-cart taps write to the
 * local cart after a short timer, and favourite taps call the web service, then post a FavProduct
 * event tagged with the host's class name.
 */
package sa.eldarel.matajer.adapters.productsAdapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.makeramen.roundedimageview.RoundedImageView;

import company.tap.gosellapi.internal.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.SignActivity;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav4_FavouritFragment;
import sa.eldarel.matajer.injection.component.ActivityComponent;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Null until setData or the Activity overload of seProductsAdapter assigns it; getItemCount
     * treats null as empty and addAll ignores calls while it is null.
     */
    private List<Product> items;
    private OnItemSelectedListener listener;
    private boolean isInsideMain;
    private boolean userLogin;

    /**
     * Filled by the inject call in onCreateViewHolder, so it stays null until the first row view
     * is created; isUserLogin answers true while it is null.
     */
    @Inject MyPreferences sharedPreferences;
    /**
     * The only view type getItemViewType returns, and the only one onCreateViewHolder builds a
     * holder for.
     */
    final int productLayout = 0;
    final int moreLayout = 1;

    Activity context;
    Fragment fragment;
    /**
     * Layout id inflated for every row; setImage compares it with row_product_horizontal and
     * row_product_home to pick the image style.
     */
    int resource;
    /**
     * Created by showDialog; the add-favourite failure handler dismisses it only if it exists.
     */
    public Dialog progressDialog;
    private ActivityComponent mActivityComponent;
    DbOperation operation;


    @Inject
    public ProductsAdapter() {
    }

    /**
     * Appends to the list object already held, so the list a caller passed in earlier grows too;
     * the whole list is then redrawn.
     */
    public void addAll(ArrayList<Product> lst) {
        if (items == null)
            return;
        items.addAll(lst);
        notifyItemInserted(lst.size() - 1);
        notifyDataSetChanged();
        Timber.d("getItemCount %s", getItemCount());
    }

    /**
     * When c is null this returns before creating the DbOperation, so operation stays null.
     */
    public void seProductsAdapter(Activity c, final int resource, List<Product> items) {
        this.items = items;
        this.context = c;
        this.resource = resource;
        if (context == null) return;
        operation = new DbOperation(context);
    }

    /**
     * Leaves items untouched. getActivity() is null for a fragment that is not attached, in which
     * case operation stays null. The kept fragment decides the favourite icon handling and the tag
     * on FavProduct events.
     */
    public void seProductsAdapter(Fragment f, final int resource) {
        this.context = f.getActivity();
        this.resource = resource;
        this.fragment = f;
        if (context == null) return;
        operation = new DbOperation(context);
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setData(List<Product> items) {
        this.items = items;
        notifyDataSetChanged();
        Timber.d("setData %s", getItemCount());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Timber.d(" onCreateViewHolder");
        // Injection runs for every new holder; it must happen before binding, because setImage and
        // isUserLogin read sharedPreferences.
        MyApp.get(context.getApplicationContext()).getComponent().inject(this);
        RecyclerView.ViewHolder vh = null;
        View view;

        if (viewType == productLayout) {
            view = LayoutInflater.from(context).inflate(resource, parent, false);
            vh = new ProductViewHolder(view);
        }

        return vh;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry returns early, leaving the recycled holder's views as they were last bound.
        final Product product = items.get(position);

        if (product == null) return;

        if (holder instanceof ProductViewHolder) {
            final ProductViewHolder holder1 = (ProductViewHolder) holder;
            holder1.setImage(context, product, resource);

            // Null quantity means stock is not tracked, so the add button shows; otherwise
            // quantity 3 shows the button, while 0 or below hides it and shows the zero-quantity
            // label.
            if (product.getQuantity()!=null){
                if (product.getQuantity()>0){
                    holder1.zeroQyt.setVisibility(View.GONE);
                    holder1.btn_addToCart.setVisibility(View.VISIBLE);

                }else {
                    holder1.zeroQyt.setVisibility(View.VISIBLE);
                    holder1.btn_addToCart.setVisibility(View.GONE);
                }
            }else {
                holder1.zeroQyt.setVisibility(View.GONE);
                holder1.btn_addToCart.setVisibility(View.VISIBLE);
            }

            holder1.lbl_product_title.setText(product.getName());
            holder1.lbl_current_price.setText(product.getPriceAfterDiscount());
            holder1.lbl_current_currency.setText(CurrencyController.Companion.getCurrency());
            holder1.lbl_pravious_currency.setText(CurrencyController.Companion.getCurrency());
            // Inside Nav4_FavouritFragment the icon is not set here, so it keeps whatever the row
            // layout defines.
            if (!(fragment instanceof Nav4_FavouritFragment)) {
                if (product.getIsFavorite() == 1) {
                    holder1.img_fav.setImageResource(R.drawable.ic_outline_new_fav_on);
                } else {
                    holder1.img_fav.setImageResource(R.drawable.ic_outline_new_fav_off);
                }
            }
            // Products with haveOptions 1 or can_reserve 1 are not added directly; the tap is
            // routed like a row tap so the listener can handle the choice. getAdapterPosition is
            // read at tap time, so it matches the row's current position.
            holder1.btn_addToCart.setOnClickListener(view -> {
                if (product.getHaveOptions() == 1 || (product.getCan_reserve() != null && product.getCan_reserve() == 1)) {
                    setSelected(holder1.getAdapterPosition());
                } else {
                    holder1.materialProgressBar.setVisibility(View.VISIBLE);

                    // show the progress bar briefly, then add the product to the cart
                    new CountDownTimer(1500, 500) {
                        public void onTick(long millisUntilFinished) {
                            Log.d("onTick %s", millisUntilFinished + "");
                        }

                        public void onFinish() {
                            Log.d("onFinish", "");
                            DbOperation operation = new DbOperation(context);
                            // Untracked stock adds the product with a count of 1; tracked stock
                            // copies quantity into amountLeft and uses the one-argument overload.
                            if (product.getQuantity() == null) {
                                operation.AddProductToCart(product, 1);
                            } else {
                                product.setAmountLeft(product.getQuantity());
                                operation.AddProductToCart(product);
                            }
                            // Posts the product so other screens can react, hides the spinner,
                            // then sends the cart contents to the server.
                            EventBus.getDefault().post(product);
                            holder1.materialProgressBar.setVisibility(View.GONE);
                            WebServiceFunctions.sendCartData(context);
                        }
                    }.start();
                }
            });



            // The favourite state is read from items at tap time rather than from the bound
            // product, so after a successful toggle the next tap goes the opposite way. Users who
            // are not logged in are sent to SignActivity with FRAGMENT_TYPE 1.
            holder1.img_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isUserLogin()) {
                        if (items.get(holder1.getAdapterPosition()).getIsFavorite() == 1) {
                            removeFromFavorites(holder1.getAdapterPosition());
                        } else {
                            addToFavorites(holder1.getAdapterPosition());
                        }
                    } else {
                        Intent i = new Intent(context, SignActivity.class);
                        i.putExtra("FRAGMENT_TYPE", 1);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            });

            holder1.lbl_pravious_price.setText(product.getPrice());

            // An offer (isOffer 1) shows the old price block and adds the strike-through flag to
            // the existing paint flags of the old price and its currency.
            if (product.getIsOffer() != null && product.getIsOffer() == 1) {
                holder1.layout_offer_price.setVisibility(View.VISIBLE);
                holder1.lbl_offer.setVisibility(View.VISIBLE);
                holder1.lbl_pravious_price.setPaintFlags(holder1.lbl_pravious_price.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);
                holder1.lbl_pravious_currency.setPaintFlags(holder1.lbl_pravious_currency.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);


                // A non-empty label replaces the offer text; without an offer, a non-empty label
                // still makes lbl_offer visible.
                if (product.getLabel() != null && !product.getLabel().isEmpty()) {
                    holder1.lbl_offer.setText(product.getLabel());
                }
            } else {
                holder1.layout_offer_price.setVisibility(View.GONE);
                holder1.lbl_offer.setVisibility(View.GONE);
                if (product.getLabel() != null && !product.getLabel().isEmpty()) {
                    holder1.lbl_offer.setVisibility(View.VISIBLE);
                    holder1.lbl_offer.setText(product.getLabel());
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView draws nothing before data arrives.
        return items != null ? items.size() : 0;
    }

    /**
     * The size check stops positions past the end. A holder with no position gives -1, which
     * passes the check, but then get(-1) throws IndexOutOfBoundsException; that is caught and only
     * logged, so no event or listener call happens.
     */
    public void setSelected(int position) {
        try {
            if (items.size() > position) {
                EventBus.getDefault().post(items.get(position).getId());
                if (listener != null) listener.onItemSelected(position);
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e.getMessage(), " ArrayIndexOutOfBoundsException: ");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return productLayout;

    }

    /**
     * Builds a full-screen loading dialog with no title each time it is called. It cannot be
     * cancelled by back or outside taps, because setCancelable(false) also applies to a dialog
     * that is already showing.
     */
    public void showDialog() {
        progressDialog = new Dialog(context, R.style.progressTheme);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    /**
     * Checks connectivity first and shows the no-internet alert if offline. A reply whose status
     * is true marks the item as favourite, redraws its row and posts a FavProduct tagged with the
     * fragment's class name, or the activity's when no fragment was given. A false status shows
     * the server's message, and parse errors are only logged.
     */
    private void addToFavorites(final int pos) {
        InternetConnectionChecker.isConnectedToInternet(context, new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean status) {
                if (status) {
                    WebServiceFunctions.addToFavorites(context, items.get(pos).getId(), new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String strData) {
                            Log.e("addFav_onSuccess", strData);

                            try {
                                JSONObject object = new JSONObject(strData);
                                if (object.getBoolean("status")) {
                                    items.get(pos).setIsFavorite(1);
                                    notifyItemChanged(pos);
                                    EventBus.getDefault().post(new FavProduct(items.get(pos), (fragment != null ? fragment : context).getClass().getSimpleName()));
                                } else {
                                    String msg_add = object.getString("message");
                                    Utility.showAlertDialog(context, "" + msg_add);
                                }
                            } catch (Exception ex) {
                                Log.e("error", "error");
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            if (progressDialog != null)
                                progressDialog.dismiss();

                            Utility.showAlertDialog(context, "" + error);
                        }
                    });
                } else {
                    Utility.showAlertDialog(context, context.getString(R.string.lbl_no_internet));
                }
            }
        });
    }

    /**
     * Mirrors addToFavorites but sets isFavorite to 0. Inside Nav4_FavouritFragment the row is not
     * redrawn here; only the FavProduct event is posted.
     */
    private void removeFromFavorites(final int pos) {
        InternetConnectionChecker.isConnectedToInternet(context, new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean status) {
                if (status) {
                    WebServiceFunctions.removeFromFavorites(context, items.get(pos).getId(), new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String strData) {
                            Log.e("removeFav_onSuccess", strData);

                            try {
                                JSONObject object = new JSONObject(strData);
                                if (object.getBoolean("status")) {
                                    items.get(pos).setIsFavorite(0);
                                    EventBus.getDefault().post(new FavProduct(items.get(pos), (fragment != null ? fragment : context).getClass().getSimpleName()));

                                    if (!(fragment instanceof Nav4_FavouritFragment))
                                        notifyItemChanged(pos);
                                } else {
                                    String msg_add = object.getString("message");
                                    Utility.showAlertDialog(context, "" + msg_add);
                                }
                            } catch (Exception ex) {
                                Log.e("error", "error");
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            Utility.showAlertDialog(context, error);
                        }
                    });
                } else {
                    Utility.showAlertDialog(context, context.getString(R.string.lbl_no_internet));
                }
            }
        });
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnItemSelectedListener {
        public void onItemSelected(int pos);
    }

    /**
     * Returns true when preferences have not been injected yet, that is before the first
     * onCreateViewHolder call.
     */
    public boolean isUserLogin() {
        return sharedPreferences != null ? sharedPreferences.isUserLogin() : true;
    }

    public void setUserLogin(boolean userLogin) {
        this.userLogin = userLogin;
    }

    public void setIsInsideMain(boolean isInsideMain) {
        this.isInsideMain = isInsideMain;
    }

    public boolean getIsInsideMain() {
        return this.isInsideMain;
    }

    /**
     * An inner class, so it uses the adapter's context, sharedPreferences and setSelected
     * directly.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img_fav;
        private RoundedImageView img_product;
        private TextView lbl_product_cat, lbl_product_title, lbl_current_price, lbl_current_currency, lbl_pravious_price, lbl_pravious_currency, lbl_offer,  zeroQyt;
        private LinearLayout btn_addToCart;
        private final RelativeLayout picFrame;
        RelativeLayout layout_offer_price;
        MaterialProgressBar materialProgressBar;


        public ProductViewHolder(View view) {
            super(view);
            // The font is applied with false to the whole row first, then again with true on the
            // title, current price and currency, so those three end up with the second variant.
            AppConst.applyFont(false, context, view);

            layout_offer_price = view.findViewById(R.id.layout_offer_price);
            lbl_offer = view.findViewById(R.id.lbl_offer);
            img_fav = view.findViewById(R.id.img_fav);
            img_product = view.findViewById(R.id.img_product);
            lbl_product_cat = view.findViewById(R.id.lbl_product_cat);
            lbl_product_title = view.findViewById(R.id.lbl_product_title);
            lbl_current_price = view.findViewById(R.id.lbl_current_price);
            lbl_current_currency = view.findViewById(R.id.lbl_current_currency);
            lbl_pravious_price = view.findViewById(R.id.lbl_pravious_price);
            lbl_pravious_currency = view.findViewById(R.id.lbl_pravious_currency);
            btn_addToCart = view.findViewById(R.id.btn_addToCart);
            zeroQyt = view.findViewById(R.id.zero_qyt_tv);
            materialProgressBar = view.findViewById(R.id.progressBar);


            picFrame = view.findViewById(R.id.picFrame);

            AppConst.applyFont(true, context, lbl_product_title);
            AppConst.applyFont(true, context, lbl_current_price);
            AppConst.applyFont(true, context, lbl_current_currency);

            // A tap anywhere on the row goes through setSelected with the holder's current
            // position.
            view.setOnClickListener(this);
        }

        /**
         * For home and horizontal rows with show_full_product_images set to 1, the image is
         * CenterCrop with 1dp padding, 10dp rounded top corners and square bottom corners.
         * Otherwise those rows get 10dp side and top padding (bottom padding only on horizontal
         * rows) and a radius of 10dp for horizontal or 5dp for home, with no Glide transform. For
         * example, row_product_home with the flag at 0 gives 10dp left, top and right padding, 0
         * bottom and a 5dp radius. Every other layout uses FitCenter with zero padding.
         */
        public void setImage(Context context, Product product, int resourceId) {
            int imageSize = 0;
            int padding = 0, paddingRight = 10;
            BitmapTransformation bitmapTransformation = null;
            if (resourceId == R.layout.row_product_horizontal || resourceId == R.layout.row_product_home) {
               // Reads sharedPreferences without a null check; this relies on the inject in
               // onCreateViewHolder having run before any bind.
               if (sharedPreferences.getAppSettingContent().getShow_full_product_images()==1){
                   bitmapTransformation = new CenterCrop();
                   padding = ViewUtils.dp2px(context, 1);

                   img_product.setPadding(padding, padding, padding, padding);

                   float leftTop = ViewUtils.dp2px(context, 10);
                   float rightTop = ViewUtils.dp2px(context, 10);
                   float rightBottom = ViewUtils.dp2px(context, 0);
                   float leftBottom = ViewUtils.dp2px(context, 0);
                   img_product.setCornerRadius(leftTop, rightTop, rightBottom, leftBottom);
               }else {
                   padding = ViewUtils.dp2px(context, 10);
                   paddingRight = ViewUtils.dp2px(context, 10);
                   img_product.setPadding(paddingRight, padding, paddingRight, resourceId == R.layout.row_product_horizontal ? padding : 0);
                   imageSize = ViewUtils.dp2px(context, resourceId == R.layout.row_product_horizontal ? 10 : 5);
                   img_product.setCornerRadius(imageSize);
               }
            } else {
                bitmapTransformation = new FitCenter();
                imageSize = ViewUtils.dp2px(context, 7);
                padding = ViewUtils.dp2px(context, 10);
                img_product.setPadding(0, 0, 0, 0);
            }

            RoundedCorners roundedCorners = new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.margin_basic_4dp));


            // Without a transformation Glide applies no explicit transform; either way the
            // placeholder shows until the image loads.
            if (bitmapTransformation == null) {
                Glide.with(context).load(product.getImg()).placeholder(R.drawable.ic_placeholder).into(img_product);
            } else {
                Glide.with(context).load(product.getImg()).placeholder(R.drawable.ic_placeholder).transform(bitmapTransformation).into(img_product);
            }
        }

        @Override
        public void onClick(View view) {
            setSelected(getAdapterPosition());
        }
    }
}
