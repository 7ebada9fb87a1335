/*
 * Shows one product's details, loaded by the id passed under "DATA", and lets the user favourite,
 * share, reserve and add it to the cart. A web request with a listener that holds this fragment
 * delivers the product, and setupData then fills the price, tax, weight, image slider, rating,
 * similar-products list, tabs, option list and quantity picker. Picking option contents recomputes
 * the shown price and requests the matching variant, which handleVarient turns into a new quantity
 * range and new button visibility. addToCart checks the options, the stock and any needed
 * reservation, then onLoadingButton waits briefly, writes to the local DB, posts the product on
 * EventBus and syncs the cart. The product, optionsVarient, QuantityOptions and selectedPos fields
 * carry this state between steps, and an EventBus Appointment event fills in the reservation.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sa.eldarel.matajer.CustomViews.Appointment;
import sa.eldarel.matajer.CustomViews.BottomSheet_Appointments_Fragment;
import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.SignActivity;
import sa.eldarel.matajer.adapters.productDetailsAdapter.OptionAdapter;
import sa.eldarel.matajer.adapters.productDetailsAdapter.OptionContentAdapter;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Image;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.Option;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.models.ProductDetails.Varient;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.ImageOverlayView;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

import timber.log.Timber;

/**
 * A fragment that also handles slider clicks, so tapping any image slide opens the full-screen
 * viewer in onSliderClick.
 */
public class ProductDetailsFragment extends MyCallBackBasicFragment implements BaseSliderView.OnSliderClickListener {
    OptionContentAdapter rvQuantityAdapter;
    ProductsAdapter adapter;
    OptionAdapter optionAdapter;
    /**
     * Created in the constructor and reused for each load, so initTab can add it once and tab 0
     * can show it again later.
     */
    ProductDetailsContent detailsContent;
    ProductDetailsReviews detailsReviews;
    @BindView(R.id.lbl_product_title)
    TextView lblProductTitle;
    @BindView(R.id.lbl_pravious_price)
    TextView lblPraviousPrice;
    @BindView(R.id.lbl_current_price)
    TextView lblCurrentPrice;
    @BindView(R.id.lbl_product_cat)
    TextView lblProductCat;
    @BindView(R.id.lbl_product_tax)
    TextView lblProductTax;
    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.lbl_pravious_currency)
    TextView lblPraviousCurrency;
    @BindView(R.id.lbl_current_currency)
    TextView lblCurrentCurrency;
    @BindView(R.id.lbl_offer)
    TextView lblOffer;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.lbl_count)
    TextView lblCount;
    @BindView(R.id.count)
    LinearLayout count;
    @BindView(R.id.rv_similar_products)
    RecyclerView rvSimilarProducts;
    @BindView(R.id.tab_home)
    TabItem tabHome;
    @BindView(R.id.tab_most_orderd)
    TabItem tabMostOrderd;
    @BindView(R.id.homeTabLayout)
    TabLayout homeTabLayout;
    @BindView(R.id.buttonPanel)
    ConstraintLayout buttonPanel;

    @BindView(R.id.productDetails)
    ConstraintLayout productDetails;
    @BindView(R.id.empty_view)
    View emptyView;


    @BindView(R.id.rating_value)
    TextView ratingValue;
    @BindView(R.id.rating_counts)
    TextView ratingCounts;
    @BindView(R.id.btn_addToCart)
    LinearLayout btnAddToCart;

    @BindView(R.id.viewPager)
    SliderLayout mDemoSlider;
    @BindView(R.id.indicator)
    PagerIndicator indicator;

    @BindView(R.id.layout_weight)
    LinearLayout layoutWeight;
    @BindView(R.id.lbl_weight)
    TextView lblWeight;
    @BindView(R.id.lbl_weight_value)
    TextView lblWeightValue;
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.img_back)
    ImageView imgBack;


    /**
     * The product being shown and edited. It is read by the favourite, share, appointment and cart
     * code, and receives the selected options, variant, reservation and gift text before it is
     * stored. Only share and the two favourite-icon methods check it for null.
     */
    Product product;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.frame_image)
    FrameLayout frameImage;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.layout_offer_price)
    LinearLayout layoutOfferPrice;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.suggestion_layout)
    LinearLayout suggestionLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;      @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.gift_input)
    EditText giftInput;
    @BindView(R.id.gift_title)
    TextView giftTitle;

    private BottomSheetDialog bottomSheet;

    /**
     * Quantity choices 1..stock, each an OptionContent whose id and content are both the number,
     * so index 0 means quantity 1.
     */
    private ArrayList<OptionContent> QuantityOptions;
    /**
     * Index into QuantityOptions chosen in the quantity sheet. It starts at 0, which is quantity
     * 1, and is also the preselected row when the sheet reopens.
     */
    private int selectedPos = 0;
    private Option selectedOption;
    private DbOperation operation;
    /**
     * The variant that matches the chosen option contents. When it is set, addToCart adds its
     * additional price to the base price and uses its quantity as the amount left.
     */
    Varient optionsVarient;
    @BindView(R.id.menu_linear)
    LinearLayout menuLinear;
    @BindView(R.id.viewtop)
    View viewtop;
    @BindView(R.id.viewbottom)
    View viewbottom;
    @BindView(R.id.zero_qyt_tv)
    TextView zeroQytTv;
    private BottomSheetBehavior behavior;
    private List<Integer> optionsContentsIds;
    private ArrayList<Object> stringImages;
    private String orignalPrice;
    List<Option> allFilteredOptions;
    /**
     * Running price built in onOptionSelected: the base price plus each selected content's
     * additional price.
     */
    private Double priceproduct = 0.0;
    private View fragment;
    private int id;
    @BindView(R.id.reserv_layout)
    LinearLayout reserv_layout;
    @BindView(R.id.reserve_date_tv)
    TextView reserve_date_tv;
    @BindView(R.id.headnote)
    View headnote;
    /**
     * The child fragment now visible in layout_content. It is hidden before another one is shown,
     * so only one tab body is visible at a time.
     */
    Fragment active;
    @Override
    public void onStart() {
        super.onStart();
        AppConst.applyFont(true, getActivity(), lblProductTitle);
        AppConst.applyFont(true, getActivity(), lblCurrentPrice);
        AppConst.applyFont(true, getActivity(), lblCurrentCurrency);
        AppConst.applyFont(true, getActivity(), homeTabLayout);
    }


    public ProductDetailsFragment() {
        // The content tab is built up front and marked active, so the first hide(active) in the
        // tab listener targets a fragment that exists.
        active=detailsContent=new ProductDetailsContent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null && getActivity() instanceof MainActivity)
            if (((MainActivity) getActivity()).mIsRunning)
                ((MainActivity) getActivity()).hideToolbar();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_product_details, null);

        ButterKnife.bind(this, fragment);
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);
        adapter = new ProductsAdapter();
        id = getArguments().getInt("DATA", 0);
        getProductDetails(id);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delay in milliseconds before the cart write in onLoadingButton. addToCart sets it to 800
     * again when a variant is present.
     */
    private long time = 800;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Appointment appointment) {
        Timber.d("onMessageEvent Appointment %s", appointment);
        if (!TextUtils.isEmpty(appointment.getSelectedDate())) {
            error_tv.setVisibility(View.INVISIBLE);
            reserve_date_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black2));
            reserve_date_tv.setText(appointment.getSelectedDate() + ", " + appointment.getSelecteReserveTime());
            product.setReservationDate(appointment.getSelectedDate());
            product.setReservationTime(appointment.getSelecteReserveTime());
        }
    }
@Override
    public void onSliderClick(BaseSliderView slider) {
        ImageOverlayView overlayView = new ImageOverlayView(getActivity());
        ImageViewer imageViewer = new ImageViewer.Builder(getContext(), stringImages)
                .setBackgroundColorRes(R.color.white)
                .setStartPosition(mDemoSlider.getCurrentPosition())
                .hideStatusBar(true)
                .setOverlayView(overlayView)
                .show();
        overlayView.setOnCloseButtonListener(new ImageOverlayView.OnCloseButtonListener() {
            @Override
            public void onClick() {
                imageViewer.onDismiss();
            }
        });

    }


    /**
     * Pull-to-refresh clears its spinner at once and relies on the shimmer and dialog inside the
     * reload for progress.
     */
    private void setupPullToRefresh(){
        final SwipeRefreshLayout pullToRefresh=fragment.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(false);
            getProductDetails(id);
        });
    }

    /**
     * True while the header is collapsed past the action bar height, false while it is expanded.
     */
    boolean isHorizetanl = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TypedValue tv = new TypedValue();
        final int actionBarHeight;
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        else
            actionBarHeight = 0;
        final int finalActionBarHeight = actionBarHeight;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset callbacks can still fire after the fragment is detached, and the dp
                // conversions below need a context.
                if (getContext() == null)
                    return;
                int p = Utility.dpToPx(getContext(), 20);
                int size = Utility.dpToPx(getContext(), 15);
                int padding = Utility.dpToPx(getContext(), 10);
                if (frameImage.getHeight() + verticalOffset < finalActionBarHeight) {
                    // Collapsed style: icons in a row, the toolbar's first child shown, outlined
                    // icons and toolbar padding. The content view is invalidated so the change
                    // redraws at once.
                    isHorizetanl = true;
                    menuLinear.setOrientation(LinearLayout.HORIZONTAL);

                    toolbar.getChildAt(0).setVisibility(View.VISIBLE);
                    imgShare.setPadding(p, p, size, p);
                    imgFav.setPadding(size, p, p, p);
                    imgBack.setPadding(p, p, p, p);
                    imgShare.setImageResource(R.drawable.ic_outline_new_share);
                    imgBack.setImageResource(R.drawable.ic_outline_new_back);
                    setupProductFavColorToolbar();
                    if (getActivity() != null) {
                        getActivity().getWindow().getDecorView()
                                .findViewById(android.R.id.content).invalidate();
                    }
                } else {
                    // Expanded style: icons stacked vertically over the image, filled icons, and
                    // the toolbar's first child hidden but still taking its space.
                    isHorizetanl = false;
                    menuLinear.setOrientation(LinearLayout.VERTICAL);

                    toolbar.getChildAt(0).setVisibility(View.INVISIBLE);
                    imgFav.setPadding(size, p, size, padding);
                    imgShare.setPadding(size, padding, size, p);
                    imgBack.setPadding(size, p, size, p);
                    imgShare.setImageResource(R.drawable.ic_share_new);
                    imgBack.setImageResource(R.drawable.ic_new_back);
                    setupProdutFavColor();

                }


            }
        });
        preferencesHelper.getAppSettingContent();

    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.img_fav, R.id.btn_addToCart, R.id.btn_reconnect, R.id.count,R.id.reserv_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.reserv_layout:
                handleAppointment();
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.img_fav:
                onFav();
                break;

            case R.id.count:
                // The arrow turns to 0 while the quantity sheet is open, and the sheet's dismiss
                // listener turns it back to 180.
                imgArrow.animate().rotation(0);
                showQuantitiyButtomSheet();
                break;
            case R.id.btn_addToCart:
                addToCart();
                break;
            case R.id.btn_reconnect:
                reconnect();
                break;
        }
    }

    /**
     * Hides the offline and content layouts and restarts the shimmer before reloading, so the user
     * sees loading instead of stale content.
     */
    private void reconnect() {
        layoutNoInternet.setVisibility(View.GONE);
        productDetails.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        getProductDetails(id);
    }

    private void setupViewPager(Product product) {
        // Old slides are removed first so a reload or refresh does not append duplicates.
        mDemoSlider.removeAllSliders();
        // An empty image list gets the product's main image, which gives one slide. A null list
        // skips this and hides the slider below.
        if (product.getImages()!=null&&product.getImages().size()==0)
            product.getImages().add(0,new Image(product.getImg()));
        if (product.getImages() != null && product.getImages().size() > 0) {
            stringImages = new ArrayList<>();
            mDemoSlider.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            // Each image is added to stringImages and to the slider in the same order, so the
            // slider's current position is also the viewer's start index.
            for (Image image : product.getImages()) {
                stringImages.add(image.getImg());
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                sliderView
                        .image(image.getImg())
                        .setScaleType(BaseSliderView.ScaleType.CenterInside)
                        .setOnSliderClickListener(this::onSliderClick);
                sliderView.bundle(new Bundle());
                sliderView.getBundle()
                        .putString("extra", image.getImg());
                mDemoSlider.addSlider(sliderView);
            }
            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
            mDemoSlider.setCustomIndicator(indicator);
            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
            mDemoSlider.startAutoCycle();
            mDemoSlider.setDuration(5000);
            // With one image there is nothing to cycle through, so the indicator is hidden and
            // auto cycling stops.
            if (product.getImages().size() == 1) {
                indicator.setVisibility(View.GONE);
                mDemoSlider.stopAutoCycle();
                // A single image gets no page transition
                mDemoSlider.setPagerTransformer(false, new BaseTransformer() {
                    @Override
                    protected void onTransform(View view, float position) {

                    }
                });
            }
        } else {
            mDemoSlider.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }


    private void getProductDetails(int id) {
        // Checks connectivity before the request. Results go to ProductDetailsLoadListener, which
        // gets this fragment. When offline, the content is hidden, the no-internet layout is
        // shown, and the dialog and shimmer are stopped.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), connected -> {
            if (connected) {
                WebServiceFunctions.getProductDetails(getActivity(), id, new ProductDetailsLoadListener(this));
            } else {
                productDetails.setVisibility(View.GONE);
                layoutNoInternet.setVisibility(View.VISIBLE);
                dismissDialog();
                stopShimmer();
            }
        });
    }


    private void onFav() {
        // Logged-in users toggle by the current flag (1 means favourite). Other users are sent to
        // SignActivity with FRAGMENT_TYPE 1 in a new task.
        if (preferencesHelper.isUserLogin()) {
            if (product.getIsFavorite() == 1) {
                removeFromFavorites();
            } else {
                addToFavorites();
            }
        } else {
            Intent intent = new Intent(getActivity(), SignActivity.class);
            intent.putExtra("FRAGMENT_TYPE", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    private void addToFavorites() {
        // The server response is handled by the listener; when offline only an alert is shown and
        // nothing changes.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), connected -> {
            if (connected) {
                WebServiceFunctions.addToFavorites(getActivity(), product.getId(), new ProductDetailsAddFavouriteListener(this));
            } else {
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
            }
        });
    }

    private void removeFromFavorites() {
        // Mirrors addToFavorites, with the removal result going to its own listener.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), connected -> {
            if (connected) {
                WebServiceFunctions.removeFromFavorites(getActivity(), product.getId(), new ProductDetailsRemoveFavouriteListener(this));
            } else {
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
            }
        });
    }

    /**
     * Filled icons for the expanded header; a missing product shows the "off" icon.
     */
    final void setupProdutFavColor() {
        if (product != null) {
            if (product.getIsFavorite() == 1) {
                imgFav.setImageResource(R.drawable.ic_new_fav_on);
            } else
                imgFav.setImageResource(R.drawable.ic_new_fav_off);
        } else {
            imgFav.setImageResource(R.drawable.ic_new_fav_off);
        }
    }

    /**
     * Outlined icons for the collapsed toolbar; called from the offset listener's collapsed
     * branch.
     */
    final void setupProductFavColorToolbar() {
        if (product != null) {
            if (product.getIsFavorite() == 1) {
                imgFav.setImageResource(R.drawable.ic_outline_new_fav_on);
            } else
                imgFav.setImageResource(R.drawable.ic_outline_new_fav_off);
        } else {
            imgFav.setImageResource(R.drawable.ic_outline_new_fav_off);
        }
    }

    /**
     * The gift-text field shows only when the flag equals 1; null or any other value hides it.
     */
    final void setupData(Product product) {  if (product.getEnable_attach_text_on_ordering()!=null&&product.getEnable_attach_text_on_ordering()==1) {
        giftLayout.setVisibility(View.VISIBLE);
        giftTitle.setText(product.getAttached_text_label());
        giftInput.setHint(product.getAttached_text_placeholder());
    }else{
        giftLayout.setVisibility(View.GONE);

    }        lblPraviousCurrency.setText(CurrencyController.Companion.getCurrency());

        lblPraviousCurrency.setText(CurrencyController.Companion.getCurrency());
        // Tax note: have_tax 1 shows it, then is_tax_paid_by_merchant 0 says the user pays and any
        // other value says the merchant pays.
        if (preferencesHelper.getAppSettingContent().getHave_tax() == 1) {
            lblProductTax.setVisibility(View.VISIBLE);
            if (preferencesHelper.getAppSettingContent().getIs_tax_paid_by_merchant() == 0) {
                lblProductTax.setText(getString(R.string.tax_on_user));
            } else
                lblProductTax.setText(getString(R.string.tax_on_merchant));
        } else
            lblProductTax.setVisibility(View.GONE);
        setupViewPager(product);
        Timber.d("weight %s", product.getWeight());
        // Weight appears only when it is positive; otherwise the layout keeps whatever visibility
        // it already has.
        if (product.getWeight() != null && product.getWeight() > 0) {
            layoutWeight.setVisibility(View.VISIBLE);
            lblWeightValue.setText(Utility.formatDecimal(String.valueOf(product.getWeight())));
        }
        if (product.getCan_reserve() == 1) {
            reserv_layout.setVisibility(View.VISIBLE);
        }
        buttonPanel.setVisibility(View.VISIBLE);


        // The discounted price is stored on the product as its base price, and both option pricing
        // and the variant total in addToCart start from it.
        orignalPrice = product.getPriceAfterDiscount();
        product.setOrignalPrice(orignalPrice);

        lblProductCat.setText(product.getCategroiesName());
        lblProductTitle.setText(product.getName());
        lblCurrentPrice.setText(Utility.formatDecimal(String.valueOf(product.getPriceAfterDiscount())));
        lblCurrentCurrency.setText(CurrencyController.Companion.getCurrency());
        lblPraviousPrice.setText("" + product.getPrice());
        // On offer, the previous price and its currency are struck through. Without an offer, a
        // non-empty label still shows in the offer slot.
        if (product.getIsOffer() != null && product.getIsOffer() == 1) {
            layoutOfferPrice.setVisibility(View.VISIBLE);
            lblOffer.setVisibility(View.VISIBLE);
            lblPraviousPrice.setPaintFlags(lblPraviousPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            lblPraviousCurrency.setPaintFlags(lblPraviousCurrency.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (product.getLabel() != null && !product.getLabel().isEmpty()) {
                lblOffer.setText(product.getLabel());
            }
        } else {
            if (product.getLabel() != null && !product.getLabel().isEmpty()) {
                lblOffer.setVisibility(View.VISIBLE);
                lblOffer.setText(product.getLabel());
            }
        }
        if (product.getGrandRate() != null) {
            ratingValue.setText("(" + product.getGrandRate() + ")");
        }
        if (product.getRatesCount() != null && product.getRatesCount().getTotal() != null) {
            ratingCounts.setText("" + product.getRatesCount().getTotal());
        }
        initSimilarRecyclerview(product);
        initTab(product);
        setupProdutFavColor();

        // Options come before the quantity picker, then handleQuantityViews(false) sets the
        // buttons from the product's own stock.
        initOptionRecyclerview(product);

        if (product.getQuantity() == null) {
            initQuanitityOptions(null);

        } else {
            // intValue drops any fraction, so a stock of 3.7 offers choices 1 to 3.
            initQuanitityOptions(product.getQuantity().intValue());

        }
        handleQuantityViews(false);



    }

    private void handleAppointment() {
        // Sends the product to the appointment sheet under "DATA". The chosen date and time come
        // back as an Appointment event to onMessageEvent.
        BottomSheet_Appointments_Fragment layout = new BottomSheet_Appointments_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", product);
        layout.setArguments(bundle);
        layout.show(getFragmentManager(), "");
    }

    /**
     * isVariantZero forces the out-of-stock state. Otherwise a null stock shows only the add
     * button, a stock of 0 shows the out-of-stock text, and any other stock shows both the picker
     * and the add button.
     */
    final void handleQuantityViews(boolean isVariantZero) {
        if (isVariantZero) {
            zeroQytTv.setVisibility(View.VISIBLE);
            btnAddToCart.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        } else {
            if (product.getQuantity() == null) {
                zeroQytTv.setVisibility(View.GONE);
                count.setVisibility(View.GONE);
                btnAddToCart.setVisibility(View.VISIBLE);
            } else {
                if (product.getQuantity() == 0d) {
                    zeroQytTv.setVisibility(View.VISIBLE);
                    count.setVisibility(View.GONE);
                    btnAddToCart.setVisibility(View.GONE);
                } else {
                    zeroQytTv.setVisibility(View.GONE);
                    count.setVisibility(View.VISIBLE);
                    btnAddToCart.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initTab(Product product) {
        // Child tabs are switched with hide/show instead of replace, so each tab keeps its views
        // and state.
        layoutContent.setNestedScrollingEnabled(false);

        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", product);
        detailsContent.setArguments(bundle);
        // The isAdded check keeps a reload from adding the content fragment a second time.
        if (!detailsContent.isAdded())   getChildFragmentManager().beginTransaction().add(R.id.layout_content, detailsContent, "content").commit();

        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    // Tab 0 hides whichever fragment is active and shows the content tab.
                    getChildFragmentManager().beginTransaction().hide(active).show(detailsContent).commit();
                    active=detailsContent;
                } else if (tab.getPosition() == 1) {
                    // The reviews fragment is created on first selection
                    if (detailsReviews==null) {
                        detailsReviews = new ProductDetailsReviews();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", product);
                        detailsReviews.setArguments(bundle);
                        getChildFragmentManager().beginTransaction().hide(active).add(R.id.layout_content, detailsReviews,"reviews").commit();
                    }else{
                        getChildFragmentManager().beginTransaction().hide(active).show(detailsReviews).commit();
                    }
                    active=detailsReviews;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        }


    private void initOptionRecyclerview(Product product) {
        // A fresh adapter is built for each load from the product's options, and
        // optionsContentsIds is reset with it.
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        optionsContentsIds = new ArrayList<>();
        optionAdapter = new OptionAdapter(getActivity(), R.layout.row_option, product.getOptions());
        optionAdapter.setListener(new OptionAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedPosition) {
            }

            @Override
            public void onOptionSelected(Option option) {
                // Recomputes the price from the base, not from the last total. For example, base
                // "100" with extras 5 and 2.5 gives 107.5, shown through formatDecimal, while 100
                // + 5 gives 105, whose remainder is 0, so it is shown as "105". Double.valueOf
                // throws if the base string is not numeric.
                priceproduct = Double.valueOf(product.getOrignalPrice());

                for (OptionContent optionContent : optionAdapter.getSelectedOptionContentItem()) {
                    priceproduct += optionContent.getAdditionalPrice();
                }
                if ((priceproduct % 1) == 0) {
                    lblCurrentPrice.setText("" + priceproduct.intValue());

                } else
                    lblCurrentPrice.setText("" + Utility.formatDecimal(String.valueOf(priceproduct)));

                selectedOption = option;
                // The new selection is sent to the server to look up the variant that matches it.
                getOptionsContents();
            }



        });
        rvOptions.setAdapter(optionAdapter);
    }

    private void initSimilarRecyclerview(Product product) {
        // Suggestions are also stored in MainActivity's static list, and the cast requires the
        // list to be an ArrayList. An empty or null list hides the section.
        if (product.getSuggestions() != null && product.getSuggestions().size() > 0) {
            Timber.d("size %s", product.getSuggestions().size());
            suggestionLayout.setVisibility(View.VISIBLE);
            MainActivity.suggestedProducts = (ArrayList<Product>) product.getSuggestions();
            adapter.seProductsAdapter(this, R.layout.row_product_home);
            adapter.setData(product.getSuggestions());
            adapter.setUserLogin(preferencesHelper.isUserLogin());
            rvSimilarProducts.setAdapter(adapter);
            rvSimilarProducts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            suggestionLayout.setVisibility(View.GONE);
        }
    }

    private void initQuanitityOptions(Integer quantity) {
        // Builds choices 1..quantity. A quantity of 0 leaves the list empty and the count label
        // unchanged. Null means no stock limit, so the picker is hidden and the add button is
        // shown.
        QuantityOptions = new ArrayList<>();
        if (quantity != null) {
            for (int i = 1; i <= quantity; i++) {
                QuantityOptions.add(new OptionContent(i, "" + i));
            }
            if (QuantityOptions.size() > 0)
                lblCount.setText("" + QuantityOptions.get(0).getContent());
        } else {
            zeroQytTv.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
            btnAddToCart.setVisibility(View.VISIBLE);
        }
    }


    private void showQuantitiyButtomSheet() {
        // A new dialog is built on each open. The adapter preselects selectedPos, and a pick
        // stores the index, shows the chosen number and hides the sheet.
        bottomSheet = new BottomSheetDialog(getContext(), R.style.AppBottomSheetDialogTheme);
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.bottom_sheet_quantity, null);
        bottomSheet.setContentView(bottomSheetLayout);
        behavior = BottomSheetBehavior.from((View) bottomSheetLayout.getParent());

        bottomSheetLayout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding through the behavior closes the sheet the same way a row pick does, which
                // in turn fires the dismiss listener below.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            }
        });
        RecyclerView recyclerView = bottomSheetLayout.findViewById(R.id.rv_avaliableQuantity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvQuantityAdapter = new OptionContentAdapter(selectedPos, getActivity(), R.layout.row_option_content, QuantityOptions, selectedPos -> {
            ProductDetailsFragment.this.selectedPos = selectedPos;
            lblCount.setText("" + rvQuantityAdapter.getSelectedItem().getId());
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        });
        recyclerView.setAdapter(rvQuantityAdapter);

        bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imgArrow.animate().rotation(180);

            }
        });
        bottomSheet.show();


    }

    @BindView(R.id.error_tv)
    TextView error_tv;

    private void addToCart() {


        try {


            // Options count as complete only when one content is chosen per option. For example,
            // with 2 options and 1 choice this is false, so a product with options shows the
            // option error and stops.
            boolean hasSelectedOptions = (product.getHaveOptions() == 1 && optionAdapter != null && product.getOptions().size() == optionAdapter.getSelectedOptionContentItem().size());
            boolean optionsExist = product.getHaveOptions() == 0;
            boolean addProduct = hasSelectedOptions || optionsExist;

            // True when the product needs a reservation and no date has been picked yet through
            // the appointment sheet.
            boolean addAppointment =
                    product.getCan_reserve() == 1 && TextUtils.isEmpty(product.getReservationDate());
            if (!addProduct) {
                optionAdapter.showError(true);
                return;
            }

            // Chosen options are copied onto the product and the error is cleared only on this
            // path; products without options skip it.
            if (hasSelectedOptions) {
                List<Option> options = optionAdapter.getSelectedItem();
                product.setSelectedOptions(options);
                optionAdapter.showError(false);
            }

            // Amount left defaults to the product's stock; a matched variant overrides both the
            // price and the amount.
            product.setAmountLeft(product.getQuantity());
            if (optionsVarient != null) {
                time = 800;
                // The variant total is the base plus the variant's additional price, for example
                // "100" + "15" gives 115.0, stored as "115.0".
                double totalPrice = Double.parseDouble(product.getOrignalPrice()) + Double.parseDouble(optionsVarient.getAdditional_price());
                product.setPriceAfterDiscount(String.valueOf(totalPrice));
                product.setVariant(optionsVarient);
                // A variant with no quantity gets the fixed large amount below; otherwise its own
                // quantity is used.
                if (optionsVarient.getQuantity() == null)
                    product.setAmountLeft(10000000000d);

                else
                    product.setAmountLeft((double) optionsVarient.getQuantity());
            }


            float quantity;
            // With no stock limit one unit is added. Otherwise the chosen row's id is the
            // quantity, because ids run 1..stock.
            if (product.getQuantity() == null) {
                quantity = 1f;
            } else
                quantity = QuantityOptions.get(selectedPos).getId();
            // Checks run in order: over stock shows an alert, a missing reservation shows the
            // error text, and only then is the product added.
            if (product.getQuantity() != null && quantity > product.getQuantity()) {
                Utility.showAlertDialog(getActivity(), getString(R.string.overexceed_qyt, String.valueOf(product.getQuantity())));

            } else if (addAppointment) {
                error_tv.setVisibility(View.VISIBLE);
            } else
                onLoadingButton(quantity, time);
        } catch (Exception ex) {
            // Any failure in the checks above is reported to Sentry and the tap does nothing
            // visible.
            Sentry.captureException(ex);
        }
    }


    /**
     * Returns early without a context. The application context is captured for the DB and sync
     * calls. The progress bar shows for `time` ms, ticks do nothing, and onFinish does the work.
     */
    private void onLoadingButton(float quantity, Long time) {
        Logger.e("product " + product.toString());
        if (getContext() == null)
            return;
        final Context appContext = getContext().getApplicationContext();
        materialProgressBar.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = new CountDownTimer(time, 500) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                operation = new DbOperation(appContext);
                // Gift text is attached only when the feature is enabled and the field is not
                // empty.
                if (product.getEnable_attach_text_on_ordering() != null && product.getEnable_attach_text_on_ordering() == 1 && !giftInput.getText().toString().isEmpty()) {
                    product.setAttached_text_value(giftInput.getText().toString());
                }
                // The local cart is written first, then the product is posted on EventBus and the
                // cart is sent to the server.
                operation.AddProductToCart(product, quantity);
                EventBus.getDefault().post(product);
                materialProgressBar.setVisibility(View.GONE);
                WebServiceFunctions.sendCartData(appContext);
            }
        }.start();
    }


    private void share() {
        // Shares the name and link as plain text through the system chooser; nothing happens
        // before a product exists.
        if (product == null)
            return;
        String shareBody = product.getName() + " \n " + product.getShareLink() + "\n\n";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share"));

    }

    private void getOptionsContents() {
        // Shows the dialog before requesting the variant for the current selection;
        // ProductDetailsOptionsContentsListener receives the result. When offline, the dialog is
        // dismissed.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), connected -> {
            if (connected) {


                showDialog();
                WebServiceFunctions.getOptionsContents(getActivity(), product.getId(), optionAdapter.getSelectedOptionContentItem(), new ProductDetailsOptionsContentsListener(this));
            } else {
                progressDialog.dismiss();

            }
        });

    }

   /**
    * A missing variant or a quantity of 0 or less gives the out-of-stock state. A variant with a
    * null quantity is still added: its id is set, the picker is hidden and the add button is
    * shown. A positive quantity sets the id and rebuilds choices 1..quantity.
    */
   final void handleVarient() {
        if (optionsVarient == null || optionsVarient.getQuantity() == null || optionsVarient.getQuantity() <= 0) {
            if (optionsVarient != null && optionsVarient.getQuantity() == null) {
                optionsContentsIds = new ArrayList<>();
                product.setVarientId(optionsVarient.getId());
                initQuanitityOptions(optionsVarient.getQuantity());
                orignalPrice = "0.0";
                handleQuantityViews(false);
            } else
                handleQuantityViews(true);
        } else {
            optionsContentsIds = new ArrayList<>();
            product.setVarientId(optionsVarient.getId());
            initQuanitityOptions(optionsVarient.getQuantity());
            orignalPrice = "0.0";
            handleQuantityViews(false);
        }
    }
}
