/*
 * Turns the product details layout into one object that holds typed references to its views. Both
 * inflate overloads inflate R.layout.fragment_product_details and pass the new root to bind; bind
 * can also be called on a view that is already inflated. bind looks up 51 child views by resource
 * ID and stops at the first one it cannot find. The private constructor is called only from bind,
 * so every instance holds all 51 views along with the CoordinatorLayout root. All fields are final
 * and set once, so the object keeps no other state.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private. A
 * layout that lacks any listed ID therefore fails at bind time with an exception, rather than
 * yielding an object with a null field.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its static type is CoordinatorLayout because bind
     * casts the passed root to that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field below refers to a view inside rootView and is never null once the
     * constructor returns. Callers read these fields directly; the object holds no other reference
     * to them.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout btnAddToCart;

    @NonNull
    public final ConstraintLayout buttonPanel;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout count;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final FrameLayout frameImage;

    @NonNull
    public final EditText giftInput;

    @NonNull
    public final LinearLayout giftLayout;

    @NonNull
    public final TextView giftTitle;

    /**
     * Typed as plain View, so the lookup for this ID succeeds whatever widget class the layout
     * uses for it.
     */
    @NonNull
    public final View headnote;

    @NonNull
    public final TabLayout homeTabLayout;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFav;

    @NonNull
    public final ImageView imgShare;

    /**
     * PagerIndicator comes from the same slider library as the SliderLayout held in viewPager.
     */
    @NonNull
    public final PagerIndicator indicator;

    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final LinearLayout layoutOfferPrice;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutWeight;

    @NonNull
    public final TextView lblCount;

    @NonNull
    public final TextView lblCurrentCurrency;

    @NonNull
    public final TextView lblCurrentPrice;

    @NonNull
    public final TextView lblOffer;

    @NonNull
    public final TextView lblPraviousCurrency;

    @NonNull
    public final TextView lblPraviousPrice;

    @NonNull
    public final TextView lblProductCat;

    @NonNull
    public final TextView lblProductCode;

    @NonNull
    public final TextView lblProductTax;

    @NonNull
    public final TextView lblProductTitle;

    @NonNull
    public final TextView lblTitle;

    @NonNull
    public final TextView lblWeight;

    @NonNull
    public final TextView lblWeightValue;

    @NonNull
    public final LinearLayout menuLinear;

    @NonNull
    public final ConstraintLayout productDetails;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final TextView ratingCounts;

    @NonNull
    public final TextView ratingValue;

    @NonNull
    public final LinearLayout reservLayout;

    @NonNull
    public final TextView reserveDateTv;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final RecyclerView rvSimilarProducts;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final LinearLayout suggestionLayout;

    /**
     * These two TabItem fields are found by ID like any other view. bind fails if the layout does
     * not keep them as views with these IDs.
     */
    @NonNull
    public final TabItem tabHome;

    @NonNull
    public final TabItem tabMostOrderd;

    @NonNull
    public final FrameLayout toolbar;

    /**
     * Despite its name, this field holds a SliderLayout from the slider library, not an androidx
     * ViewPager.
     */
    @NonNull
    public final SliderLayout viewPager;

    @NonNull
    public final TextView zeroQytTv;

    /**
     * Arguments are positional and many share a type, such as the long run of TextViews. The order
     * must match the call in bind exactly, or a label would silently be stored in the wrong field
     * without any compile error.
     */
    private FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout btnAddToCart,
            @NonNull ConstraintLayout buttonPanel, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout count, @NonNull TextView errorTv, @NonNull FrameLayout frameImage,
            @NonNull EditText giftInput, @NonNull LinearLayout giftLayout, @NonNull TextView giftTitle,
            @NonNull View headnote, @NonNull TabLayout homeTabLayout, @NonNull ImageView imgArrow,
            @NonNull ImageView imgBack, @NonNull ImageView imgFav, @NonNull ImageView imgShare,
            @NonNull PagerIndicator indicator, @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutMore,
            @NonNull LinearLayout layoutOfferPrice, @NonNull LinearLayout layoutPrice,
            @NonNull LinearLayout layoutWeight, @NonNull TextView lblCount, @NonNull TextView lblCurrentCurrency,
            @NonNull TextView lblCurrentPrice, @NonNull TextView lblOffer, @NonNull TextView lblPraviousCurrency,
            @NonNull TextView lblPraviousPrice, @NonNull TextView lblProductCat, @NonNull TextView lblProductCode,
            @NonNull TextView lblProductTax, @NonNull TextView lblProductTitle, @NonNull TextView lblTitle,
            @NonNull TextView lblWeight, @NonNull TextView lblWeightValue, @NonNull LinearLayout menuLinear,
            @NonNull ConstraintLayout productDetails, @NonNull MaterialProgressBar progressBar,
            @NonNull TextView ratingCounts, @NonNull TextView ratingValue, @NonNull LinearLayout reservLayout,
            @NonNull TextView reserveDateTv, @NonNull RecyclerView rvOptions,
            @NonNull RecyclerView rvSimilarProducts, @NonNull ShimmerFrameLayout shimmerViewContainer,
            @NonNull LinearLayout suggestionLayout, @NonNull TabItem tabHome, @NonNull TabItem tabMostOrderd,
            @NonNull FrameLayout toolbar, @NonNull SliderLayout viewPager, @NonNull TextView zeroQytTv) {
        // Plain field copies with no checks. The non-null guarantee rests entirely on bind having
        // rejected every null lookup before this call.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAddToCart = btnAddToCart;
        this.buttonPanel = buttonPanel;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.count = count;
        this.errorTv = errorTv;
        this.frameImage = frameImage;
        this.giftInput = giftInput;
        this.giftLayout = giftLayout;
        this.giftTitle = giftTitle;
        this.headnote = headnote;
        this.homeTabLayout = homeTabLayout;
        this.imgArrow = imgArrow;
        this.imgBack = imgBack;
        this.imgFav = imgFav;
        this.imgShare = imgShare;
        this.indicator = indicator;
        this.layoutContent = layoutContent;
        this.layoutMore = layoutMore;
        this.layoutOfferPrice = layoutOfferPrice;
        this.layoutPrice = layoutPrice;
        this.layoutWeight = layoutWeight;
        this.lblCount = lblCount;
        this.lblCurrentCurrency = lblCurrentCurrency;
        this.lblCurrentPrice = lblCurrentPrice;
        this.lblOffer = lblOffer;
        this.lblPraviousCurrency = lblPraviousCurrency;
        this.lblPraviousPrice = lblPraviousPrice;
        this.lblProductCat = lblProductCat;
        this.lblProductCode = lblProductCode;
        this.lblProductTax = lblProductTax;
        this.lblProductTitle = lblProductTitle;
        this.lblTitle = lblTitle;
        this.lblWeight = lblWeight;
        this.lblWeightValue = lblWeightValue;
        this.menuLinear = menuLinear;
        this.productDetails = productDetails;
        this.progressBar = progressBar;
        this.ratingCounts = ratingCounts;
        this.ratingValue = ratingValue;
        this.reservLayout = reservLayout;
        this.reserveDateTv = reserveDateTv;
        this.rvOptions = rvOptions;
        this.rvSimilarProducts = rvSimilarProducts;
        this.shimmerViewContainer = shimmerViewContainer;
        this.suggestionLayout = suggestionLayout;
        this.tabHome = tabHome;
        this.tabMostOrderd = tabMostOrderd;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.zeroQytTv = zeroQytTv;
    }

    /**
     * Returns the same CoordinatorLayout that bind received, so callers can hand it to a fragment
     * or a container as the screen's content view.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a binding with no parent. The root then gets no layout params from a parent,
     * and nothing attaches it anywhere.
     */
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. With false, parent may be null and only shapes the root's layout params.
     */
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach. Inflating this
        // way returns the layout's own root rather than the parent, which is the view bind needs
        // to cast and search.
        View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
        // The attaching is done here by hand after inflation, so the result is the same as
        // inflating attached, but root still points at the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup and the null checks happen in bind. A failure there throws after the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants with findViewById, in a fixed order starting with
     * R.id.appBarLayout and ending with R.id.zero_qyt_tv. Example: if both R.id.gift_input and
     * R.id.toolbar are absent, the exception names gift_input, because that lookup comes first.
     */
    @NonNull
    public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // The return statement at the end of this block is the only way out of it without a break.
        // Reaching the lines after the block therefore always means some lookup found nothing.
        missingId: {
            // id is set before each lookup so that, when a break happens, it still holds the ID
            // that failed. Moving the assignment after findViewById would report the previous ID
            // instead.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            // A null from findViewById means no view with this ID exists under rootView. There is
            // no fallback, and the remaining lookups are skipped.
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_addToCart;
            LinearLayout btnAddToCart = rootView.findViewById(id);
            if (btnAddToCart == null) {
                break missingId;
            }

            id = R.id.buttonPanel;
            ConstraintLayout buttonPanel = rootView.findViewById(id);
            if (buttonPanel == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.count;
            LinearLayout count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.error_tv;
            TextView errorTv = rootView.findViewById(id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.frame_image;
            FrameLayout frameImage = rootView.findViewById(id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.gift_input;
            EditText giftInput = rootView.findViewById(id);
            if (giftInput == null) {
                break missingId;
            }

            id = R.id.gift_layout;
            LinearLayout giftLayout = rootView.findViewById(id);
            if (giftLayout == null) {
                break missingId;
            }

            id = R.id.gift_title;
            TextView giftTitle = rootView.findViewById(id);
            if (giftTitle == null) {
                break missingId;
            }

            id = R.id.headnote;
            // Any view class satisfies this lookup, matching the plain View type of the headnote
            // field.
            View headnote = rootView.findViewById(id);
            if (headnote == null) {
                break missingId;
            }

            id = R.id.homeTabLayout;
            TabLayout homeTabLayout = rootView.findViewById(id);
            if (homeTabLayout == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_fav;
            ImageView imgFav = rootView.findViewById(id);
            if (imgFav == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.indicator;
            PagerIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FrameLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_more;
            LinearLayout layoutMore = rootView.findViewById(id);
            if (layoutMore == null) {
                break missingId;
            }

            id = R.id.layout_offer_price;
            LinearLayout layoutOfferPrice = rootView.findViewById(id);
            if (layoutOfferPrice == null) {
                break missingId;
            }

            id = R.id.layout_price;
            LinearLayout layoutPrice = rootView.findViewById(id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.layout_weight;
            LinearLayout layoutWeight = rootView.findViewById(id);
            if (layoutWeight == null) {
                break missingId;
            }

            id = R.id.lbl_count;
            TextView lblCount = rootView.findViewById(id);
            if (lblCount == null) {
                break missingId;
            }

            id = R.id.lbl_current_currency;
            TextView lblCurrentCurrency = rootView.findViewById(id);
            if (lblCurrentCurrency == null) {
                break missingId;
            }

            id = R.id.lbl_current_price;
            TextView lblCurrentPrice = rootView.findViewById(id);
            if (lblCurrentPrice == null) {
                break missingId;
            }

            id = R.id.lbl_offer;
            TextView lblOffer = rootView.findViewById(id);
            if (lblOffer == null) {
                break missingId;
            }

            id = R.id.lbl_pravious_currency;
            TextView lblPraviousCurrency = rootView.findViewById(id);
            if (lblPraviousCurrency == null) {
                break missingId;
            }

            id = R.id.lbl_pravious_price;
            TextView lblPraviousPrice = rootView.findViewById(id);
            if (lblPraviousPrice == null) {
                break missingId;
            }

            id = R.id.lbl_product_cat;
            TextView lblProductCat = rootView.findViewById(id);
            if (lblProductCat == null) {
                break missingId;
            }

            id = R.id.lbl_product_code;
            TextView lblProductCode = rootView.findViewById(id);
            if (lblProductCode == null) {
                break missingId;
            }

            id = R.id.lbl_product_tax;
            TextView lblProductTax = rootView.findViewById(id);
            if (lblProductTax == null) {
                break missingId;
            }

            id = R.id.lbl_product_title;
            TextView lblProductTitle = rootView.findViewById(id);
            if (lblProductTitle == null) {
                break missingId;
            }

            id = R.id.lbl_title;
            TextView lblTitle = rootView.findViewById(id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.lbl_weight;
            TextView lblWeight = rootView.findViewById(id);
            if (lblWeight == null) {
                break missingId;
            }

            id = R.id.lbl_weight_value;
            TextView lblWeightValue = rootView.findViewById(id);
            if (lblWeightValue == null) {
                break missingId;
            }

            id = R.id.menu_linear;
            LinearLayout menuLinear = rootView.findViewById(id);
            if (menuLinear == null) {
                break missingId;
            }

            id = R.id.productDetails;
            ConstraintLayout productDetails = rootView.findViewById(id);
            if (productDetails == null) {
                break missingId;
            }

            // MaterialProgressBar is a third-party progress bar class; the lookup assigns it
            // directly, so the view under this ID must be that class or a subclass.
            id = R.id.progressBar;
            MaterialProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rating_counts;
            TextView ratingCounts = rootView.findViewById(id);
            if (ratingCounts == null) {
                break missingId;
            }

            id = R.id.rating_value;
            TextView ratingValue = rootView.findViewById(id);
            if (ratingValue == null) {
                break missingId;
            }

            id = R.id.reserv_layout;
            LinearLayout reservLayout = rootView.findViewById(id);
            if (reservLayout == null) {
                break missingId;
            }

            id = R.id.reserve_date_tv;
            TextView reserveDateTv = rootView.findViewById(id);
            if (reserveDateTv == null) {
                break missingId;
            }

            id = R.id.rv_options;
            RecyclerView rvOptions = rootView.findViewById(id);
            if (rvOptions == null) {
                break missingId;
            }

            id = R.id.rv_similar_products;
            RecyclerView rvSimilarProducts = rootView.findViewById(id);
            if (rvSimilarProducts == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.suggestion_layout;
            LinearLayout suggestionLayout = rootView.findViewById(id);
            if (suggestionLayout == null) {
                break missingId;
            }

            id = R.id.tab_home;
            TabItem tabHome = rootView.findViewById(id);
            if (tabHome == null) {
                break missingId;
            }

            id = R.id.tab_most_orderd;
            TabItem tabMostOrderd = rootView.findViewById(id);
            if (tabMostOrderd == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // A view with this ID that is not a SliderLayout would fail at this assignment with a
            // ClassCastException, not with the missing-view exception.
            id = R.id.viewPager;
            SliderLayout viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.zero_qyt_tv;
            TextView zeroQytTv = rootView.findViewById(id);
            if (zeroQytTv == null) {
                break missingId;
            }

            // Cast to CoordinatorLayout, so passing a root of any other class throws
            // ClassCastException even though all 51 child views were found.
            return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnAddToCart, buttonPanel, collapsingToolbarLayout, count, errorTv, frameImage,
                    giftInput, giftLayout, giftTitle, headnote, homeTabLayout, imgArrow, imgBack,
                    imgFav, imgShare, indicator, layoutContent, layoutMore, layoutOfferPrice,
                    layoutPrice, layoutWeight, lblCount, lblCurrentCurrency, lblCurrentPrice, lblOffer,
                    lblPraviousCurrency, lblPraviousPrice, lblProductCat, lblProductCode, lblProductTax,
                    lblProductTitle, lblTitle, lblWeight, lblWeightValue, menuLinear, productDetails,
                    progressBar, ratingCounts, ratingValue, reservLayout, reserveDateTv, rvOptions,
                    rvSimilarProducts, shimmerViewContainer, suggestionLayout, tabHome, tabMostOrderd,
                    toolbar, viewPager, zeroQytTv);
        }
        // Turns the numeric ID left in id into its full resource name, for example a package, type
        // and entry name such as the one for error_tv. This gives a readable message instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null result, so callers of inflate and
        // bind never have to check for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
