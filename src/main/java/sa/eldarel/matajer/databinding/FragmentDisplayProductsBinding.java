/*
 * Wraps the view tree of R.layout.fragment_display_products. It keeps the FrameLayout root,
 * sixteen child views found by ID, and mainFrame, which is the root itself. Both inflate overloads
 * build the tree and pass it to bind. bind can also be called on a tree that already exists, and
 * it hands the checked views to the private constructor. The first lookup that returns null ends
 * binding with a NullPointerException naming that resource, so a returned instance never holds a
 * null field.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

/**
 * The constructor is private, so instances come only from inflate or bind. Each instance holds
 * strong references to its views, so keeping a binding alive keeps the whole view tree reachable.
 */
public final class FragmentDisplayProductsBinding implements ViewBinding {
  /**
   * This is the same object as mainFrame; it stays private and is exposed through getRoot to meet
   * the ViewBinding contract with a typed root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final LinearLayout filterHeaderResult;

  @NonNull
  public final ConstraintLayout filterToolsLayout;

  @NonNull
  public final TextView filterTypeTv;

  @NonNull
  public final ImageView imgShowType;

  @NonNull
  public final LinearLayout layoutReArrange;

  @NonNull
  public final RadioGroup listGridRadioGroup;

  /**
   * This view is not found by ID: bind assigns the root here, so mainFrame and getRoot() are the
   * same object in every bound instance.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final AppCompatRadioButton radioButtonGrid;

  @NonNull
  public final AppCompatRadioButton radioButtonList;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Stores views that bind has already checked; the constructor does no validation of its own.
   */
  private FragmentDisplayProductsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnFilter, @NonNull LinearLayout btnSort,
      @NonNull TextView emptyTextview, @NonNull LinearLayout filterHeaderResult,
      @NonNull ConstraintLayout filterToolsLayout, @NonNull TextView filterTypeTv,
      @NonNull ImageView imgShowType, @NonNull LinearLayout layoutReArrange,
      @NonNull RadioGroup listGridRadioGroup, @NonNull FrameLayout mainFrame,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull AppCompatRadioButton radioButtonGrid,
      @NonNull AppCompatRadioButton radioButtonList, @NonNull RecyclerView rvProducts,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.emptyTextview = emptyTextview;
    this.filterHeaderResult = filterHeaderResult;
    this.filterToolsLayout = filterToolsLayout;
    this.filterTypeTv = filterTypeTv;
    this.imgShowType = imgShowType;
    this.layoutReArrange = layoutReArrange;
    this.listGridRadioGroup = listGridRadioGroup;
    this.mainFrame = mainFrame;
    this.nestedScroll = nestedScroll;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.radioButtonGrid = radioButtonGrid;
    this.radioButtonList = radioButtonList;
    this.rvProducts = rvProducts;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes, and the caller must add
   * the returned root to a container for it to show.
   */
  @NonNull
  public static FragmentDisplayProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly; with attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentDisplayProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's root rather than parent,
    // and parent only supplies layout params; the optional addView below does the actual
    // attaching.
    View root = inflater.inflate(R.layout.fragment_display_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout, not only one made by inflate; findViewById
   * searches the root and all its descendants. A view with the right ID but a different type
   * throws ClassCastException at its cast instead of the NullPointerException below.
   */
  @NonNull
  public static FragmentDisplayProductsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Views are checked in a fixed order and the first null leaves the block, so id names only the
    // earliest missing view; if both btn_sort and rv_products are absent, the error reports
    // btn_sort.
    missingId: {
      id = R.id.btn_filter;
      LinearLayout btnFilter = (LinearLayout) rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      LinearLayout btnSort = (LinearLayout) rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = (TextView) rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.filter_header_result;
      LinearLayout filterHeaderResult = (LinearLayout) rootView.findViewById(id);
      if (filterHeaderResult == null) {
        break missingId;
      }

      id = R.id.filter_tools_layout;
      ConstraintLayout filterToolsLayout = (ConstraintLayout) rootView.findViewById(id);
      if (filterToolsLayout == null) {
        break missingId;
      }

      id = R.id.filter_type_tv;
      TextView filterTypeTv = (TextView) rootView.findViewById(id);
      if (filterTypeTv == null) {
        break missingId;
      }

      id = R.id.img_show_type;
      ImageView imgShowType = (ImageView) rootView.findViewById(id);
      if (imgShowType == null) {
        break missingId;
      }

      id = R.id.layout_reArrange;
      LinearLayout layoutReArrange = (LinearLayout) rootView.findViewById(id);
      if (layoutReArrange == null) {
        break missingId;
      }

      id = R.id.listGridRadioGroup;
      RadioGroup listGridRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (listGridRadioGroup == null) {
        break missingId;
      }

      // The root is cast at this point, so a root that is not a FrameLayout throws
      // ClassCastException here, before nested_scroll and the views after it are checked.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = (LinearLayout) rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.radio_button_grid;
      AppCompatRadioButton radioButtonGrid = (AppCompatRadioButton) rootView.findViewById(id);
      if (radioButtonGrid == null) {
        break missingId;
      }

      id = R.id.radio_button_list;
      AppCompatRadioButton radioButtonList = (AppCompatRadioButton) rootView.findViewById(id);
      if (radioButtonList == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is passed both as the root and
      // as mainFrame.
      return new FragmentDisplayProductsBinding((FrameLayout) rootView, btnFilter, btnSort,
          emptyTextview, filterHeaderResult, filterToolsLayout, filterTypeTv, imgShowType,
          layoutReArrange, listGridRadioGroup, mainFrame, nestedScroll, pageContent, pullToRefresh,
          radioButtonGrid, radioButtonList, rvProducts, shimmerViewContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which gives a
    // readable name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
