/*
 * Binds the views of the fragment_add_address_information layout to typed, final fields, so
 * callers can reach each view without looking it up themselves. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every required child ID in a fixed order and
 * only then calls the private constructor; it can also be called directly on a tree inflated
 * elsewhere. No other path reaches the constructor, so every instance holds a non-null reference
 * in each field, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;

public final class FragmentAddAddressInformationBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and read only through getRoot, which returns it as the
   * narrower ConstraintLayout type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from the view bind found under
   * the matching ID, so callers may read the fields directly but cannot replace them.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FrameLayout botFrame;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox checkAddressDefault;

  @NonNull
  public final RelativeLayout chooseCityLayout;

  @NonNull
  public final RelativeLayout chooseNeighborhoodsLayout;

  @NonNull
  public final LinearLayout countryButton;

  @NonNull
  public final ImageView editCity;

  @NonNull
  public final ImageView editNeighborhoods;

  /**
   * Typed as the app's CircleImageView, so the view found under flagImg must be that class or a
   * subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final LinearLayout itemHome;

  @NonNull
  public final LinearLayout itemOthers;

  @NonNull
  public final LinearLayout itemWork;

  @NonNull
  public final ImageView ivCheckHome;

  @NonNull
  public final ImageView ivCheckOther;

  @NonNull
  public final ImageView ivCheckWork;

  @NonNull
  public final LinearLayout layoutAddFromMap;

  @NonNull
  public final TextView lblAddAddressFromMap;

  @NonNull
  public final TextView lblAddFromMap;

  @NonNull
  public final TextView lblAddressCity;

  @NonNull
  public final EditText lblAddressDetails;

  @NonNull
  public final EditText lblAddressMobile;

  @NonNull
  public final TextView lblAddressNeighborhoods;

  @NonNull
  public final EditText lblAddressTitle;

  @NonNull
  public final FrameLayout lblAddressTitleLayout;

  @NonNull
  public final TextView lblAddressTitleStatic;

  @NonNull
  public final TextView lblLocationOnMap;

  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final ToggleSwitch toggleSwitch;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores the references
   * as given and checks nothing itself, relying on bind to have rejected nulls.
   */
  private FragmentAddAddressInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull FrameLayout botFrame, @NonNull Button btnAdd,
      @NonNull CheckBox checkAddressDefault, @NonNull RelativeLayout chooseCityLayout,
      @NonNull RelativeLayout chooseNeighborhoodsLayout, @NonNull LinearLayout countryButton,
      @NonNull ImageView editCity, @NonNull ImageView editNeighborhoods,
      @NonNull CircleImageView flagImg, @NonNull LinearLayout itemHome,
      @NonNull LinearLayout itemOthers, @NonNull LinearLayout itemWork,
      @NonNull ImageView ivCheckHome, @NonNull ImageView ivCheckOther,
      @NonNull ImageView ivCheckWork, @NonNull LinearLayout layoutAddFromMap,
      @NonNull TextView lblAddAddressFromMap, @NonNull TextView lblAddFromMap,
      @NonNull TextView lblAddressCity, @NonNull EditText lblAddressDetails,
      @NonNull EditText lblAddressMobile, @NonNull TextView lblAddressNeighborhoods,
      @NonNull EditText lblAddressTitle, @NonNull FrameLayout lblAddressTitleLayout,
      @NonNull TextView lblAddressTitleStatic, @NonNull TextView lblLocationOnMap,
      @NonNull TextView prefixTxt, @NonNull ToggleSwitch toggleSwitch) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.botFrame = botFrame;
    this.btnAdd = btnAdd;
    this.checkAddressDefault = checkAddressDefault;
    this.chooseCityLayout = chooseCityLayout;
    this.chooseNeighborhoodsLayout = chooseNeighborhoodsLayout;
    this.countryButton = countryButton;
    this.editCity = editCity;
    this.editNeighborhoods = editNeighborhoods;
    this.flagImg = flagImg;
    this.itemHome = itemHome;
    this.itemOthers = itemOthers;
    this.itemWork = itemWork;
    this.ivCheckHome = ivCheckHome;
    this.ivCheckOther = ivCheckOther;
    this.ivCheckWork = ivCheckWork;
    this.layoutAddFromMap = layoutAddFromMap;
    this.lblAddAddressFromMap = lblAddAddressFromMap;
    this.lblAddFromMap = lblAddFromMap;
    this.lblAddressCity = lblAddressCity;
    this.lblAddressDetails = lblAddressDetails;
    this.lblAddressMobile = lblAddressMobile;
    this.lblAddressNeighborhoods = lblAddressNeighborhoods;
    this.lblAddressTitle = lblAddressTitle;
    this.lblAddressTitleLayout = lblAddressTitleLayout;
    this.lblAddressTitleStatic = lblAddressTitleStatic;
    this.lblLocationOnMap = lblLocationOnMap;
    this.prefixTxt = prefixTxt;
    this.toggleSwitch = toggleSwitch;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from a
   * container, so its layout_width and layout_height attributes take no effect until something
   * adds it to a parent.
   */
  @NonNull
  public static FragmentAddAddressInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets parent build the root's LayoutParams from its
    // layout attributes. It also keeps the inflater returning the layout's own root instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_add_address_information, parent, false);
    // Attaching happens here instead; attachToParent true with a null parent throws
    // NullPointerException at addView, so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when an ID is missing the exception is thrown while the
    // incomplete tree is already a child of parent.
    return bind(root);
  }

  /**
   * Walks the required IDs in the order written, and each findViewById search covers rootView and
   * its descendants. For example, if arrowIcon and botFrame are found but btn_add is not, id still
   * holds R.id.btn_add when the block is left, so the message names btn_add and no later ID is
   * tried.
   */
  @NonNull
  public static FragmentAddAddressInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break; at that point
    // it holds the ID of the lookup that just failed.
    int id;
    // Breaking out of this block is the only way to reach the exception, because the block's last
    // statement returns.
    missingId: {
      id = R.id.arrowIcon;
      // findViewById is generic, so its result is cast to ImageView on assignment; a view of
      // another class under this ID throws ClassCastException instead of breaking out with a
      // missing-ID message.
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.botFrame;
      FrameLayout botFrame = rootView.findViewById(id);
      if (botFrame == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.check_address_default;
      CheckBox checkAddressDefault = rootView.findViewById(id);
      if (checkAddressDefault == null) {
        break missingId;
      }

      id = R.id.choose_city_layout;
      RelativeLayout chooseCityLayout = rootView.findViewById(id);
      if (chooseCityLayout == null) {
        break missingId;
      }

      id = R.id.choose_neighborhoods_layout;
      RelativeLayout chooseNeighborhoodsLayout = rootView.findViewById(id);
      if (chooseNeighborhoodsLayout == null) {
        break missingId;
      }

      id = R.id.countryButton;
      LinearLayout countryButton = rootView.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.edit_city;
      ImageView editCity = rootView.findViewById(id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_neighborhoods;
      ImageView editNeighborhoods = rootView.findViewById(id);
      if (editNeighborhoods == null) {
        break missingId;
      }

      id = R.id.flagImg;
      CircleImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.itemHome;
      LinearLayout itemHome = rootView.findViewById(id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.itemOthers;
      LinearLayout itemOthers = rootView.findViewById(id);
      if (itemOthers == null) {
        break missingId;
      }

      id = R.id.itemWork;
      LinearLayout itemWork = rootView.findViewById(id);
      if (itemWork == null) {
        break missingId;
      }

      id = R.id.ivCheckHome;
      ImageView ivCheckHome = rootView.findViewById(id);
      if (ivCheckHome == null) {
        break missingId;
      }

      id = R.id.ivCheckOther;
      ImageView ivCheckOther = rootView.findViewById(id);
      if (ivCheckOther == null) {
        break missingId;
      }

      id = R.id.ivCheckWork;
      ImageView ivCheckWork = rootView.findViewById(id);
      if (ivCheckWork == null) {
        break missingId;
      }

      id = R.id.layout_add_from_map;
      LinearLayout layoutAddFromMap = rootView.findViewById(id);
      if (layoutAddFromMap == null) {
        break missingId;
      }

      id = R.id.lbl_add_addressFromMap;
      TextView lblAddAddressFromMap = rootView.findViewById(id);
      if (lblAddAddressFromMap == null) {
        break missingId;
      }

      id = R.id.lbl_add_from_map;
      TextView lblAddFromMap = rootView.findViewById(id);
      if (lblAddFromMap == null) {
        break missingId;
      }

      id = R.id.lbl_address_city;
      TextView lblAddressCity = rootView.findViewById(id);
      if (lblAddressCity == null) {
        break missingId;
      }

      id = R.id.lbl_address_details;
      EditText lblAddressDetails = rootView.findViewById(id);
      if (lblAddressDetails == null) {
        break missingId;
      }

      id = R.id.lbl_address_mobile;
      EditText lblAddressMobile = rootView.findViewById(id);
      if (lblAddressMobile == null) {
        break missingId;
      }

      id = R.id.lbl_address_neighborhoods;
      TextView lblAddressNeighborhoods = rootView.findViewById(id);
      if (lblAddressNeighborhoods == null) {
        break missingId;
      }

      id = R.id.lbl_address_title;
      EditText lblAddressTitle = rootView.findViewById(id);
      if (lblAddressTitle == null) {
        break missingId;
      }

      id = R.id.lbl_address_title_layout;
      FrameLayout lblAddressTitleLayout = rootView.findViewById(id);
      if (lblAddressTitleLayout == null) {
        break missingId;
      }

      id = R.id.lbl_address_title_static;
      TextView lblAddressTitleStatic = rootView.findViewById(id);
      if (lblAddressTitleStatic == null) {
        break missingId;
      }

      id = R.id.lbl_location_on_map;
      TextView lblLocationOnMap = rootView.findViewById(id);
      if (lblLocationOnMap == null) {
        break missingId;
      }

      id = R.id.prefixTxt;
      TextView prefixTxt = rootView.findViewById(id);
      if (prefixTxt == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      ToggleSwitch toggleSwitch = rootView.findViewById(id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the view
      // handed to bind is not a ConstraintLayout, for example when bind is called on a child view
      // or on the root of another layout.
      return new FragmentAddAddressInformationBinding((ConstraintLayout) rootView, arrowIcon,
          botFrame, btnAdd, checkAddressDefault, chooseCityLayout, chooseNeighborhoodsLayout,
          countryButton, editCity, editNeighborhoods, flagImg, itemHome, itemOthers, itemWork,
          ivCheckHome, ivCheckOther, ivCheckWork, layoutAddFromMap, lblAddAddressFromMap,
          lblAddFromMap, lblAddressCity, lblAddressDetails, lblAddressMobile,
          lblAddressNeighborhoods, lblAddressTitle, lblAddressTitleLayout, lblAddressTitleStatic,
          lblLocationOnMap, prefixTxt, toggleSwitch);
    }
    // Turns the numeric ID into its resource name, a string of the form package:id/entry, so the
    // message shows a name such as id/lbl_address_mobile instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads for every value they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
