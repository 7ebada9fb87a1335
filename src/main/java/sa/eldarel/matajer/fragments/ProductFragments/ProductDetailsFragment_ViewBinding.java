/*
 * Connects ProductDetailsFragment to the views of its layout. The constructor looks up each view
 * by id, stores it in the fragment's field, and wires seven clickable views to the fragment's
 * single onViewClicked handler. unbind reverses that work: it clears every field and listener,
 * then lets the parent binding clear its own. The constructor must run once per inflated view, and
 * unbind must run exactly once after it.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment_ViewBinding;

/**
 * Extends the parent fragment binding, so the parent's views are bound before these and released
 * after them.
 */
public class ProductDetailsFragment_ViewBinding extends MyCallBackBasicFragment_ViewBinding {
  /**
   * Holds the fragment only between construction and unbind; null here means the bindings have
   * already been cleared.
   */
  private ProductDetailsFragment target;

  /**
   * This field and the six like it keep each clickable view so unbind can remove its click
   * listener after the fragment's fields are nulled.
   */
  private View view7f0a0151;

  private View view7f0a0260;

  private View view7f0a00ab;

  private View view7f0a0264;

  private View view7f0a0276;

  private View view7f0a04ec;

  private View view7f0a00cb;

  /**
   * super runs first, so the parent's fields are already set. Each required lookup throws an
   * exception naming the field when the layout lacks that id or the view has the wrong type, so a
   * layout edit must keep these ids.
   */
  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view, which needs both a typed field and a listener.
    View view;
    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mDemoSlider'", SliderLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PagerIndicator.class);
    target.frameImage = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'frameImage'", FrameLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.lblProductCat = Utils.findRequiredViewAsType(source, R.id.lbl_product_cat, "field 'lblProductCat'", TextView.class);
    target.lblOffer = Utils.findRequiredViewAsType(source, R.id.lbl_offer, "field 'lblOffer'", TextView.class);
    target.ratingValue = Utils.findRequiredViewAsType(source, R.id.rating_value, "field 'ratingValue'", TextView.class);
    target.ratingCounts = Utils.findRequiredViewAsType(source, R.id.rating_counts, "field 'ratingCounts'", TextView.class);
    target.lblProductTitle = Utils.findRequiredViewAsType(source, R.id.lbl_product_title, "field 'lblProductTitle'", TextView.class);
    target.lblCurrentPrice = Utils.findRequiredViewAsType(source, R.id.lbl_current_price, "field 'lblCurrentPrice'", TextView.class);
    target.lblCurrentCurrency = Utils.findRequiredViewAsType(source, R.id.lbl_current_currency, "field 'lblCurrentCurrency'", TextView.class);
    target.lblPraviousPrice = Utils.findRequiredViewAsType(source, R.id.lbl_pravious_price, "field 'lblPraviousPrice'", TextView.class);
    target.lblPraviousCurrency = Utils.findRequiredViewAsType(source, R.id.lbl_pravious_currency, "field 'lblPraviousCurrency'", TextView.class);
    target.layoutOfferPrice = Utils.findRequiredViewAsType(source, R.id.layout_offer_price, "field 'layoutOfferPrice'", LinearLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // headnote, emptyView, viewtop and viewbottom are bound as plain View with no cast, so any
    // view type in the layout fits.
    target.headnote = Utils.findRequiredView(source, R.id.headnote, "field 'headnote'");
    // These four lookups are optional: the field is set to null when the layout has no such id, so
    // the fragment must null-check tabHome, tabMostOrderd, homeTabLayout and appBarLayout before
    // use.
    target.tabHome = Utils.findOptionalViewAsType(source, R.id.tab_home, "field 'tabHome'", TabItem.class);
    target.tabMostOrderd = Utils.findOptionalViewAsType(source, R.id.tab_most_orderd, "field 'tabMostOrderd'", TabItem.class);
    target.homeTabLayout = Utils.findOptionalViewAsType(source, R.id.homeTabLayout, "field 'homeTabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.rvSimilarProducts = Utils.findRequiredViewAsType(source, R.id.rv_similar_products, "field 'rvSimilarProducts'", RecyclerView.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.productDetails, "field 'productDetails'", ConstraintLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.lblCount = Utils.findRequiredViewAsType(source, R.id.lbl_count, "field 'lblCount'", TextView.class);
    // Clickable views follow one pattern: find the view, cast it into the fragment's field, keep
    // it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onViewClicked'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", LinearLayout.class);
    view7f0a0151 = view;
    // The debouncing listener ignores rapid repeat taps. Every clickable view calls the same
    // onViewClicked, so that method has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_addToCart, "field 'btnAddToCart' and method 'onViewClicked'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_addToCart, "field 'btnAddToCart'", LinearLayout.class);
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fav, "field 'imgFav' and method 'onViewClicked'");
    target.imgFav = Utils.castView(view, R.id.img_fav, "field 'imgFav'", ImageView.class);
    view7f0a0264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.menuLinear = Utils.findRequiredViewAsType(source, R.id.menu_linear, "field 'menuLinear'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.zeroQytTv = Utils.findRequiredViewAsType(source, R.id.zero_qyt_tv, "field 'zeroQytTv'", TextView.class);
    target.viewtop = Utils.findRequiredView(source, R.id.viewtop, "field 'viewtop'");
    target.viewbottom = Utils.findRequiredView(source, R.id.viewbottom, "field 'viewbottom'");
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.lblWeight = Utils.findRequiredViewAsType(source, R.id.lbl_weight, "field 'lblWeight'", TextView.class);
    target.lblWeightValue = Utils.findRequiredViewAsType(source, R.id.lbl_weight_value, "field 'lblWeightValue'", TextView.class);
    target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layout_weight, "field 'layoutWeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reserv_layout, "field 'reserv_layout' and method 'onViewClicked'");
    target.reserv_layout = Utils.castView(view, R.id.reserv_layout, "field 'reserv_layout'", LinearLayout.class);
    view7f0a04ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reserve_date_tv and error_tv keep their underscore names because the fragment's fields are
    // declared that way.
    target.reserve_date_tv = Utils.findRequiredViewAsType(source, R.id.reserve_date_tv, "field 'reserve_date_tv'", TextView.class);
    target.suggestionLayout = Utils.findRequiredViewAsType(source, R.id.suggestion_layout, "field 'suggestionLayout'", LinearLayout.class);
    target.error_tv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error_tv'", TextView.class);
    target.lblProductTax = Utils.findRequiredViewAsType(source, R.id.lbl_product_tax, "field 'lblProductTax'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", TextView.class);
    target.giftInput = Utils.findRequiredViewAsType(source, R.id.gift_input, "field 'giftInput'", EditText.class);
    // The reconnect button is only a click target. The fragment has no field for it, so the view
    // is kept only in the stored field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_reconnect, "method 'onViewClicked'");
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call cleared target.
   */
  @Override
  public void unbind() {
    ProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a second call fails at once instead of clearing
    // again.
    this.target = null;

    // Nulling the fragment's fields lets its views be collected once the view is gone. Any
    // fragment code that touches these fields after unbind gets null.
    target.mDemoSlider = null;
    target.indicator = null;
    target.frameImage = null;
    target.collapsingToolbarLayout = null;
    target.lblProductCat = null;
    target.lblOffer = null;
    target.ratingValue = null;
    target.ratingCounts = null;
    target.lblProductTitle = null;
    target.lblCurrentPrice = null;
    target.lblCurrentCurrency = null;
    target.lblPraviousPrice = null;
    target.lblPraviousCurrency = null;
    target.layoutOfferPrice = null;
    target.rvOptions = null;
    target.headnote = null;
    target.tabHome = null;
    target.tabMostOrderd = null;
    target.homeTabLayout = null;
    target.appBarLayout = null;
    target.layoutContent = null;
    target.lblTitle = null;
    target.layoutMore = null;
    target.rvSimilarProducts = null;
    target.productDetails = null;
    target.emptyView = null;
    target.lblCount = null;
    target.count = null;
    target.materialProgressBar = null;
    target.btnAddToCart = null;
    target.buttonPanel = null;
    target.imgBack = null;
    target.imgFav = null;
    target.imgShare = null;
    target.imgArrow = null;
    target.menuLinear = null;
    target.toolbar = null;
    target.zeroQytTv = null;
    target.viewtop = null;
    target.viewbottom = null;
    target.layoutPrice = null;
    target.lblWeight = null;
    target.lblWeightValue = null;
    target.layoutWeight = null;
    target.reserv_layout = null;
    target.reserve_date_tv = null;
    target.suggestionLayout = null;
    target.error_tv = null;
    target.lblProductTax = null;
    target.giftLayout = null;
    target.giftTitle = null;
    target.giftInput = null;

    // Each anonymous listener holds the fragment, so removing the listeners keeps the views from
    // keeping the fragment reachable.
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a04ec.setOnClickListener(null);
    view7f0a04ec = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;

    // The parent runs last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
