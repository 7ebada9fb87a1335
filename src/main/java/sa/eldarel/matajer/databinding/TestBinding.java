/*
 * Binds the test layout to public fields: a LinearLayout root holding a TabLayout, four text
 * labels and two tab items. inflate passes the new view tree to bind. bind looks up the seven
 * children in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that carries that id's resource name. No field is reassigned after construction.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import sa.eldarel.matajer.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final TextView lblCurrentCurrency;

  @NonNull
  public final TextView lblCurrentPrice;

  @NonNull
  public final TextView lblProductCat;

  @NonNull
  public final TextView lblProductTitle;

  @NonNull
  public final TabItem tabHome;

  @NonNull
  public final TabItem tabMostOrderd;

  private TestBinding(@NonNull LinearLayout rootView, @NonNull TabLayout homeTabLayout,
      @NonNull TextView lblCurrentCurrency, @NonNull TextView lblCurrentPrice,
      @NonNull TextView lblProductCat, @NonNull TextView lblProductTitle, @NonNull TabItem tabHome,
      @NonNull TabItem tabMostOrderd) {
    this.rootView = rootView;
    this.homeTabLayout = homeTabLayout;
    this.lblCurrentCurrency = lblCurrentCurrency;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblProductCat = lblProductCat;
    this.lblProductTitle = lblProductTitle;
    this.tabHome = tabHome;
    this.tabMostOrderd = tabMostOrderd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent gives the view parent-derived layout params without attaching it,
    // and addView attaches it only on request. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. If both lbl_current_price and tab_home were
      // missing, only lbl_current_price would be reported, since the block exits at the first
      // failure.
      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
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

      id = R.id.lbl_product_cat;
      TextView lblProductCat = rootView.findViewById(id);
      if (lblProductCat == null) {
        break missingId;
      }

      id = R.id.lbl_product_title;
      TextView lblProductTitle = rootView.findViewById(id);
      if (lblProductTitle == null) {
        break missingId;
      }

      id = R.id.tab_home;
      // findViewById is generic, so the result is cast at this assignment. If the view with id
      // tab_home is not a TabItem at runtime, this line throws ClassCastException.
      TabItem tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_most_orderd;
      TabItem tabMostOrderd = rootView.findViewById(id);
      if (tabMostOrderd == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. So a root that is not a
      // LinearLayout and also lacks a child reports the missing id, not the cast failure.
      return new TestBinding((LinearLayout) rootView, homeTabLayout, lblCurrentCurrency,
          lblCurrentPrice, lblProductCat, lblProductTitle, tabHome, tabMostOrderd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
