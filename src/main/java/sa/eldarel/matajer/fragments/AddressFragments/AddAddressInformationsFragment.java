/*
 * Lets the user create or edit a delivery address: the DeliveryAddress passed under "DATA" in the
 * arguments fills the form, and a non-null title marks it as an existing address to edit. The
 * country, chosen through CountriesSheet, drives the phone prefix, the phone length limit, the
 * city list and whether neighborhoods apply. Cities and neighborhoods are fetched from
 * WebServiceFunctions, picked in BottomSheet_City_Fragment, and any City posted on the EventBus
 * comes back through onMessageEvent. The map location arrives in onActivityResult. onAddClick
 * validates every field in a fixed order and then calls either the add or the update request. On
 * success it hands the saved address to the host activity with result code 1 and closes the
 * screen.
 */
package sa.eldarel.matajer.fragments.AddressFragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.CustomViews.BottomSheet_City_Fragment;
import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.fragments.CountriesSheet;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.City;
import sa.eldarel.matajer.models.Country;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.LEFT_LOCATION;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class AddAddressInformationsFragment extends MyCallBackBasicFragment {

    /**
     * Label showing the chosen address type; it is visible for Home and Work and hidden for Other,
     * where the editable title field is shown instead.
     */
    @BindView(R.id.lbl_address_title_static)
    TextView titleTxt;


    /**
     * Row holding the neighborhood picker. Its visibility also decides, in onAddClick, whether a
     * neighborhood is required and whether it is sent.
     */
    @BindView(R.id.choose_neighborhoods_layout)
    RelativeLayout chooseNeighborhoodsLayout;

    View                       fragment;
    private CheckBox           checkAddressDefault;
    private ImageView          edit_Neighborhoodtv;
    private EditText           lblAddressMobile;
    /**
     * Map coordinates of the address. A value of 0.0 means no location has been picked yet, and
     * onAddClick rejects the form while either value is still 0.0.
     */
    private double             lng                   = 0.0, lat = 0.0;
    /**
     * Set once an existing address has been loaded. It makes onAddClick call
     * updateDeliveryAddresses instead of addDeliveryAddresses, and makes getCity restore the
     * address's own city.
     */
    private boolean            isForEdit             = false;
    /**
     * Starts empty, so the neighborhood check in onAddClick is skipped until getNeighborhood has
     * loaded a list.
     */
    ArrayList<City> allNeighborhoods      = new ArrayList<>();
    private EditText           lblAddressDetails;
    private EditText           lblAddressTitle;
    private FrameLayout        lblAddressTitleLayout;
    TextView                   lblAddressneighborhood;
    TextView                   lblAddressCity;
    private TextView           lblAddFromMap;
    private TextView           lblLocationOnMap;
    City                       selectedNeighborhood;
    private TextView           lblAddAddressFromMap;
    private LinearLayout       layoutAddFromMap;
    private Button             btnAdd;
    City                       selectedCity          = null;

    private Country            selectedCountry       = null;
    /**
     * Becomes true after the user picks a country in the sheet, so that later city loads no longer
     * restore the edited address's original city.
     */
    private boolean            countryChanged        = false;
    /**
     * Country list cached from the sheet's first callback and passed back in each time the sheet
     * is reopened.
     */
    private ArrayList<Country> countries             = new ArrayList<>();
    ToggleSwitch               toggleSwitch;
    DeliveryAddress            address;
    ImageView edit_tv;
    private LinearLayout countryButton;
    private ImageView arrowIcon;
    private CircleImageView flagImg;
    private TextView prefixTxt;

    @BindView(R.id.ivCheckHome)
    ImageView ivCheckHome;

    @BindView(R.id.itemHome)
    LinearLayout itemHome;

    @BindView(R.id.ivCheckOther)
    ImageView ivCheckOther;

    @BindView(R.id.itemOthers)
    LinearLayout itemOther;

    @BindView(R.id.ivCheckWork)
    ImageView ivCheckWork;

    @BindView(R.id.itemWork)
    LinearLayout itemWork;

    /**
     * Address type sent with the request. It defaults to Home, is changed by the three toggle
     * items, and is loaded from the address when editing.
     */
    private String type = DeliveryAddress.Home;
    /**
     * True only when the app setting for neighborhoods is 1 and the selected country's id is 1. It
     * is recomputed whenever the country changes.
     */
    boolean enableNeighborhoods;


    public AddAddressInformationsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must exist and be bound before the steps below. initToggle uses the ButterKnife
        // fields, and fillAddressData writes into the views that initViews looks up.
        fragment = inflater.inflate(R.layout.fragment_add_address_information, container, false);
        ButterKnife.bind(this, fragment);

        initViews();
        initToggle();
        // fillAddressData picks selectedCountry and starts the first city load. This must run
        // before the country button can be used, because its sheet receives selectedCountry.
        fillAddressData();
        setupCountry();

        return fragment;
    }

    private void setupCountry() {
        // Turns the arrow 180 degrees while the sheet is open. The first callback stores the
        // returned country list and turns the arrow back to 0.
        countryButton.setOnClickListener(view -> {
            arrowIcon.animate().rotation(180).start();
            new CountriesSheet(countries, false, selectedCountry, list -> {
                countries = (ArrayList<Country>) list;
                arrowIcon.animate().rotation(0).start();
                return null;
            }, selectedCountry -> {
                // Picking a country clears the chosen city and neighborhood and resets their
                // labels to the placeholder text. This is needed because both belong to the
                // previous country's lists; it then rechecks neighborhood support and reloads
                // cities.
                this.selectedCountry = selectedCountry;
                countryChanged = true;
                setCountryData();
                selectedCity = null;
                lblAddressCity.setText(getString(R.string.lbl_address_city));
                selectedNeighborhood = null;
                lblAddressneighborhood.setText(getString(R.string.lbl_address_neighborhoods));
                handleNeighborhood();
                getCity();
                return null;
            }).show(getChildFragmentManager(), "");
        });
    }

    private void setCountryData() {
        // Caps the phone field at the country's real_mobile length, shows its prefix and loads its
        // flag image with Glide.
        setMaxLength(selectedCountry.getReal_mobile());
        prefixTxt.setText("" + selectedCountry.getPrefix());
        Glide.with(requireActivity()).asBitmap().load(selectedCountry.getImg())
                .into(flagImg);
    }

    private void setMaxLength(int maxLength) {
        // Replaces every existing input filter on the phone field with one LengthFilter. For
        // example, a maxLength of 9 stops typing after the ninth character.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        lblAddressMobile.setFilters(filterArray);
    }

    @OnClick(R.id.lbl_address_city)
    void onCityClick() {
        // Opens the picker with the currently loaded cities and the current selection. The
        // isNeighborhood flag is false here, so this sheet shows the city list.
        BottomSheet_City_Fragment sheet = new BottomSheet_City_Fragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", allCities);
        args.putSerializable("SELECTED_POSITION", selectedCity);
        args.putBoolean("isPreviewOnly", false);
        args.putBoolean("isNeighborhood", false);
        sheet.setArguments(args);
        sheet.show(getFragmentManager(), "");

    }


    private void fillAddressData() {
        // The "DATA" argument must be present. A null title means a new address; any non-null
        // title means an existing one is being edited.
        address = (DeliveryAddress) getArguments().getSerializable("DATA");

        if (address.getTitle() != null) {
            Log.e("++++++  ", "getCountry: " + address.getCountry());
            // Country priority for an edited address is the address's own country, then the
            // signed-in user's country, then the current country from the app settings. A new
            // address skips the first option.
            if (address.getCountry() != null) {
                selectedCountry = address.getCountry();
            } else if (MyApp.USER.getCountry() != null) {
                selectedCountry = MyApp.USER.getCountry();
            } else {
                selectedCountry = preferencesHelper.getAppSettingContent().getCurrentCountry();
            }
        } else {
            // new address
            if (MyApp.USER.getCountry() != null) {
                selectedCountry = MyApp.USER.getCountry();
            } else {
                selectedCountry = preferencesHelper.getAppSettingContent().getCurrentCountry();
            }
        }
        // The neighborhood flag is computed from the country chosen just above, before getCity
        // runs, because getCity reads it to decide whether to load neighborhoods.
        enableNeighborhoods = preferencesHelper.getAppSettingContent().getEnable_neighborhoods() == 1 && selectedCountry.getId() == 1;


        setCountryData();
        getCity();


        // Prefills the user's own mobile number. When editing, the address's stored phone
        // overwrites it further down.
        if (MyApp.USER.getMobile() != null && !MyApp.USER.getMobile().isEmpty()) {
            lblAddressMobile.setText(MyApp.USER.getMobile());
        }
        // Coordinates are copied only when both are non-zero. Otherwise they stay at 0.0, and
        // onAddClick will ask for a map location.
        if (address.getLat() != 0.0 && address.getLng() != 0.0) {
            lat = address.getLat();
            lng = address.getLng();
        }

        if (address.getTitle() != null) {
            lblLocationOnMap.setText(lat + "," + lng);
            selectedCity = address.getCity();
            lblAddressTitle.setText(address.getTitle());
            if (address.getCity() != null)
                lblAddressCity.setText(address.getCity().getName());
            if (address.getNeighborhood() != null) {
                selectedNeighborhood = address.getNeighborhood();
                lblAddressneighborhood.setText(address.getNeighborhood().getName());
                // When the edited address has a neighborhood, the row is shown even before
                // handleNeighborhood would decide. When it has none, the row is hidden.
                edit_Neighborhoodtv.setVisibility(View.VISIBLE);
                chooseNeighborhoodsLayout.setVisibility(View.VISIBLE);
            } else {
                chooseNeighborhoodsLayout.setVisibility(View.GONE);
            }
            lblAddressDetails.setText(address.getDetails());
            lblAddressMobile.setText(address.getPhone());
            lblAddressTitle.setText(address.getTitle());
            if (address.getIsDefault() == 1) {
                checkAddressDefault.setChecked(true);
            }
            isForEdit = true;
            edit_tv.setVisibility(View.VISIBLE);
            if (address.getType() != null) {
                type = address.getType();
                // The free-text title field is shown only for Other. Home and Work addresses keep
                // their fixed labels.
                lblAddressTitleLayout.setVisibility(address.getType().equals(DeliveryAddress.Other) ? View.VISIBLE : View.GONE);
            }
        } else {
            // For a new address the object is replaced with an empty DeliveryAddress, which
            // onAddClick fills field by field before sending.
            address = new DeliveryAddress();
        }
    }

    private void initViews() {
        lblAddFromMap = fragment.findViewById(R.id.lbl_add_from_map);
        lblLocationOnMap = fragment.findViewById(R.id.lbl_location_on_map);
        lblAddAddressFromMap = fragment.findViewById(R.id.lbl_add_addressFromMap);
        lblAddressTitle = fragment.findViewById(R.id.lbl_address_title);
        lblAddressTitleLayout = fragment.findViewById(R.id.lbl_address_title_layout);
        lblAddressCity = fragment.findViewById(R.id.lbl_address_city);
        lblAddressneighborhood = fragment.findViewById(R.id.lbl_address_neighborhoods);
        lblAddressDetails = fragment.findViewById(R.id.lbl_address_details);
        lblAddressMobile = fragment.findViewById(R.id.lbl_address_mobile);
        layoutAddFromMap = fragment.findViewById(R.id.layout_add_from_map);
        checkAddressDefault = fragment.findViewById(R.id.check_address_default);
        edit_tv = fragment.findViewById(R.id.edit_city);
        edit_Neighborhoodtv = fragment.findViewById(R.id.edit_neighborhoods);
        btnAdd = fragment.findViewById(R.id.btn_add);
        toggleSwitch = fragment.findViewById(R.id.toggleSwitch);
        // The city label works as a button rather than a text input. It takes clicks through
        // onCityClick but never keyboard focus.
        lblAddressCity.setClickable(true);
        lblAddressCity.setFocusable(false);
        countryButton = fragment.findViewById(R.id.countryButton);
        arrowIcon = fragment.findViewById(R.id.arrowIcon);
        prefixTxt = fragment.findViewById(R.id.prefixTxt);
        flagImg = fragment.findViewById(R.id.flagImg);
    }

    private void handleNeighborhood() {
        // Recomputes the flag because it depends on the newly selected country. It then shows or
        // hides the neighborhood row to match.
        enableNeighborhoods = preferencesHelper.getAppSettingContent().getEnable_neighborhoods() == 1 && selectedCountry.getId() == 1;
        if (enableNeighborhoods) {
            lblAddressneighborhood.setClickable(true);
            lblAddressneighborhood.setFocusable(false);
            chooseNeighborhoodsLayout.setVisibility(View.VISIBLE);
        } else {
            chooseNeighborhoodsLayout.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.lbl_address_neighborhoods)
    void onNeighborhoodClick() {
        // No neighborhoods can be listed until a city is chosen, so the click is ignored until
        // then.
        if (selectedCity == null) return;

        BottomSheet_City_Fragment sheet = new BottomSheet_City_Fragment();
        Bundle args = new Bundle();
        // Same picker as for cities, but given the neighborhood list and isNeighborhood set to
        // true.
        args.putSerializable("DATA", allNeighborhoods);
        args.putSerializable("SELECTED_POSITION", selectedNeighborhood);
        args.putBoolean("isPreviewOnly", false);
        args.putBoolean("isNeighborhood", true);
        sheet.setArguments(args);
        sheet.show(getFragmentManager(), "");
    }

    @OnClick(R.id.btn_add)
    void onAddClick() {
        String title = lblAddressTitle.getText().toString();
        lblAddressCity.getText().toString();
        String details = lblAddressDetails.getText().toString();
        String mobile = lblAddressMobile.getText().toString();
        boolean isDefault = checkAddressDefault.isChecked();
        // Home and Work addresses get the fixed title "address", so the title checks below only
        // bite for Other. For example, with type Home and an empty title field the title becomes
        // "address" (7 characters) and passes.
        if (!DeliveryAddress.Other.equals(type)) title = "address";
        // Checks run in order and only the first failing rule is reported. The order is: title
        // present and at least 3 characters, city chosen, neighborhood if required, details at
        // least 3 characters, phone, then location.
        if (title.isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.addAddresErr1));
        } else if (title.length() < 3) {
            Utility.showAlertDialog(getActivity(), getString(R.string.title_valdiation_error));
        } else if (selectedCity == null) {
            Utility.showAlertDialog(getActivity(), getString(R.string.addAddresErr2));
        } else if (!(allNeighborhoods.isEmpty()) && enableNeighborhoods && selectedNeighborhood == null
                && chooseNeighborhoodsLayout.isShown()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.addAddresErr6));

        } else if (details.isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.addAddresErr5));

        } else if (details.length() < 3) {
            Utility.showAlertDialog(getActivity(), getString(R.string.word_valdiation_error));

        } else if (mobile.isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.signuperr5));
        } else if (mobile.length() != selectedCountry.getReal_mobile()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.signuperr9, selectedCountry.getReal_mobile().toString()));
        } else if ((lat == 0.0) || (lng == 0.0)) {
            Utility.showAlertDialog(getActivity(), "" + getString(R.string.addAddresErr4));
        } else {
            // fill the address and send it
            address.setTitle(title);
            address.setDetails(details);
            // The chosen city's id is sent as the address region.
            address.setRegion(String.valueOf(selectedCity.getId()));
            // A neighborhood chosen while the row was visible is dropped if the row is now hidden,
            // so it is not sent.
            if (!chooseNeighborhoodsLayout.isShown()) {
                selectedNeighborhood = null;
            }
            if (selectedNeighborhood != null)
                address.setNeighborhoodString(String.valueOf(selectedNeighborhood.getId()));
            address.setPhone(mobile);
            address.setLat("" + lat);
            address.setLng("" + lng);
            address.setType(type);
            // Falls back to country id 1 when no country is selected.
            address.setCountryID(selectedCountry == null ? 1 : selectedCountry.getId());
            if (isDefault)
                address.setIsDefault(1);
            else
                address.setIsDefault(0);


            if (isForEdit) {
                updateDeliveryAddresses(address);
            } else {
                addDeliveryAddresses(address);
            }
        }


    }


    private void initToggle() {
        // Each of the three items marks itself as selected, clears the other two and sets type.
        // Work and Home show titleTxt with a fixed label; Other instead shows the title field,
        // empties it and focuses it for typing.
        itemWork.setOnClickListener(v -> {
            itemWork.setBackgroundResource(R.drawable.bg_toggle_address_selected);
            ivCheckWork.setVisibility(View.VISIBLE);
            itemHome.setBackgroundResource(R.drawable.bg_toggle_address);
            ivCheckHome.setVisibility(View.INVISIBLE);
            itemOther.setBackgroundResource(R.drawable.bg_toggle_address);
            ivCheckOther.setVisibility(View.INVISIBLE);
            lblAddressTitleLayout.setVisibility(View.GONE);
            titleTxt.setVisibility(View.VISIBLE);
            type = DeliveryAddress.Work;
            titleTxt.setText(R.string.work);
        });

        itemHome.setOnClickListener(v -> {
            itemWork.setBackgroundResource(R.drawable.bg_toggle_address);
            ivCheckWork.setVisibility(View.INVISIBLE);
            itemHome.setBackgroundResource(R.drawable.bg_toggle_address_selected);
            ivCheckHome.setVisibility(View.VISIBLE);
            itemOther.setBackgroundResource(R.drawable.bg_toggle_address);
            ivCheckOther.setVisibility(View.INVISIBLE);
            lblAddressTitleLayout.setVisibility(View.GONE);
            titleTxt.setVisibility(View.VISIBLE);
            type = DeliveryAddress.Home;
            titleTxt.setText(R.string.home);
        });

        itemOther.setOnClickListener(v -> {
            itemWork.setBackgroundResource(R.drawable.bg_toggle_address);
            ivCheckWork.setVisibility(View.INVISIBLE);
            itemHome.setBackgroundResource(R.drawable.bg_toggle_address);
            ivCheckHome.setVisibility(View.INVISIBLE);
            itemOther.setBackgroundResource(R.drawable.bg_toggle_address_selected);
            ivCheckOther.setVisibility(View.VISIBLE);
            lblAddressTitleLayout.setVisibility(View.VISIBLE);
            titleTxt.setVisibility(View.GONE);
            type = DeliveryAddress.Other;
            lblAddressTitle.setText("");
            lblAddressTitle.requestFocus();
        });
    }

    /**
     * Maps positions 0, 1 and 2 to the Home, Work and Others labels. Any other position throws a
     * RuntimeException.
     */
    private String getLabel(int position) {
        switch (position) {
            case 0:
                return getString(R.string.home);
            case 1:
                return getString(R.string.work);
            case 2:
                return getString(R.string.others);
            default:
                throw new RuntimeException("Unknown position");
        }
    }

    /**
     * Uses the same 0, 1, 2 position order as getLabel to pick an icon, and also throws for any
     * other position.
     */
    private Drawable getDrawable(int position) {
        switch (position) {
            case 0:
                return ContextCompat.getDrawable(getContext(), R.drawable.ico_house);
            case 1:
                return ContextCompat.getDrawable(getContext(), R.drawable.ico_work_briefcase);
            case 2:
                return ContextCompat.getDrawable(getContext(), R.drawable.ico_map_marker_plus);
            default:
                throw new RuntimeException("Unknown position");
        }
    }


    @OnClick(R.id.lbl_add_addressFromMap)
    void goToAddNewAddressFromMap() {
        // Opens OnePageActivity for a map pick. The picked coordinates come back through
        // onActivityResult.
        Intent myIntent = new Intent(getActivity(), OnePageActivity.class);
        myIntent.putExtra("FRAGMENT_TYPE", 22);
        startActivityForResult(myIntent, 1);

    }


    private void addDeliveryAddresses(DeliveryAddress address) {
        // The progress dialog is opened before the connectivity check. Every branch below
        // dismisses it: success, failure and no connection.
        showDialog();

        InternetConnectionChecker.isConnectedToInternet(getActivity(), (isConnected) -> {

            if (isConnected) {

                WebServiceFunctions.addDeliveryAddresses(getActivity(), address, new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String json) {
                        Timber.d("addDeliveryAddresses %s", json);
                        // Records LEFT_LOCATION.ADDRESS as soon as the server replies, before the
                        // reply is parsed.
                        WebServiceFunctions.setWhereUserLeft(requireContext(), LEFT_LOCATION.ADDRESS);

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("status")) {
                                String message = jsonObject.getString("message");
                                JSONObject itemsObj = jsonObject.getJSONObject("items");

                                // The server's "items" object is turned into the saved
                                // DeliveryAddress, which is handed back to the host activity.
                                DeliveryAddress itemDeliveryAddress = new Gson().fromJson(itemsObj.toString(), DeliveryAddress.class);

                                Utility.showSuccsesDialog(getActivity(), message);
                                // Waits 1000 ms, ticking every 500 ms, so the success dialog stays
                                // visible before the form is cleared and the screen closes.
                                new CountDownTimer(1000, 500) {

                                    public void onTick(long millisUntilFinished) {
                                        Log.d("onTick %s", "" + millisUntilFinished);

                                    }

                                    public void onFinish() {
                                        Log.d("onFinish", "");

                                        // Clears the form and resets the coordinates to 0.0. It
                                        // then returns the saved address under "DATA" with result
                                        // code 1, but only while the fragment is still attached to
                                        // an activity.
                                        lblAddressTitle.setText("");
                                        lblAddressCity.setText("");
                                        lblAddressneighborhood.setText("");
                                        lblAddressDetails.setText("");
                                        lblAddressMobile.setText("");
                                        checkAddressDefault.setChecked(false);
                                        lat = 0.0;
                                        lng = 0.0;
                                        Intent intent = new Intent();
                                        intent.putExtra("DATA", itemDeliveryAddress);
                                        if (getActivity() != null) {
                                            getActivity().setResult(1, intent);
                                            getActivity().onBackPressed();
                                        }

                                    }

                                }.start();
                            } else {
                                // Builds the error text from the "errors" array, starting with a
                                // newline and adding one after each entry. For example, ["a","b"]
                                // gives "\na\nb\n"; with no "errors" key the alert is empty.
                                String errorMessage = "";
                                if (jsonObject.has("errors")) {
                                    JSONArray errors = jsonObject.getJSONArray("errors");
                                    errorMessage = "\n";
                                    for (int i = 0; i < errors.length(); i++)
                                        errorMessage += errors.getString(i) + "\n";
                                }
                                Utility.showAlertDialog(getActivity(), "" + errorMessage);

                            }
                        } catch (Exception ex) {
                            Timber.e(ex, "error");
                            Utility.showAlertDialog(getActivity(), "" + ex.getMessage());
                        }

                        // Runs after success, error and parse failure alike. On success this is
                        // before the timer fires, so the dialog is already gone during the
                        // one-second wait.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(String json) {
                        progressDialog.dismiss();

                        Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));

                    }
                });
            } else {
                progressDialog.dismiss();

                Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));
            }
        });


    }

    private void updateDeliveryAddresses(DeliveryAddress address) {
        // Same flow as addDeliveryAddresses, except that it does not record LEFT_LOCATION and does
        // not clear the form when it finishes.
        showDialog();

        InternetConnectionChecker.isConnectedToInternet(getActivity(), (isConnected) -> {

            if (isConnected) {

                WebServiceFunctions.updateDeliveryAddresses(getActivity(), address, new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String json) {

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("status")) {
                                String message = jsonObject.getString("message");
                                JSONObject itemsObj = jsonObject.getJSONObject("items");

                                DeliveryAddress itemDeliveryAddress = new Gson().fromJson(itemsObj.toString(), DeliveryAddress.class);
                                Utility.showSuccsesDialog(getActivity(), message);
                                new CountDownTimer(1000, 500) {

                                    public void onTick(long millisUntilFinished) {
                                        Log.d("onTick %s", "" + millisUntilFinished);
                                    }

                                    public void onFinish() {
                                        Log.d("onFinish", "");

                                        // Dismisses the dialog again in case it was reopened
                                        // during the wait. It stops if the fragment has lost its
                                        // activity, and otherwise returns the updated address only
                                        // while isForEdit is set.
                                        progressDialog.dismiss();
                                        if (getActivity() == null)
                                            return;

                                        if (isForEdit) {
                                            Intent intent = new Intent();
                                            intent.putExtra("DATA", itemDeliveryAddress);
                                            getActivity().setResult(1, intent);
                                        }

                                        getActivity().onBackPressed();
                                    }

                                }.start();
                            } else {
                                String errorMessage = "";
                                if (jsonObject.has("errors")) {
                                    JSONArray errors = jsonObject.getJSONArray("errors");
                                    errorMessage = "\n";
                                    for (int i = 0; i < errors.length(); i++)
                                        errorMessage += errors.getString(i) + "\n";
                                }
                                Utility.showAlertDialog(getActivity(), "" + errorMessage);

                            }
                        } catch (Exception ex) {
                            Utility.showAlertDialog(getActivity(), "" + ex.getMessage());
                        }

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(String json) {
                        progressDialog.dismiss();

                        Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));

                    }
                });
            } else {
                progressDialog.dismiss();

                Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));
            }
        });


    }

    /**
     * Cities for selectedCountry. It is replaced only on a reply whose status is true; otherwise
     * the previous value stays.
     */
    ArrayList<City> allCities;

    private void getCity() {
        // The dialog opened here stays open when neighborhoods are loaded next, so one spinner
        // covers both requests.
        showDialog();

        InternetConnectionChecker.isConnectedToInternet(getActivity(), connected -> {
            if (connected)
                WebServiceFunctions.getCountryCities(selectedCountry.getId(), getActivity(), new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String json) {

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("status")) {

                                JSONArray itemsObj = jsonObject.getJSONArray("items");

                                allCities = new Gson().fromJson(itemsObj.toString(), new TypeToken<List<City>>() {
                                }.getType());
                            }
                        } catch (Exception ex) {
                            Utility.showAlertDialog(getActivity(), "" + ex.getMessage());
                        }

                        // When editing and the country has not been changed, the address's own
                        // city is restored. If the address has no City object, a City is built
                        // from its region id alone, so the form still has a selection that can be
                        // re-sent.
                        if (isForEdit && !countryChanged) {
                            selectedCity = address.getCity();
                            if (address.getCity() == null) {
                                selectedCity = new City();
                                selectedCity.setId(address.getRegion());
                            }
                        }
                        // Loads neighborhoods only when they are enabled and a city is known.
                        // Otherwise this is the last request, and it closes the dialog.
                        if (enableNeighborhoods && selectedCity != null)
                            getNeighborhood();
                         else dismissDialog();

                    }

                    @Override
                    public void onFail(String json) {
                        dismissDialog();

                        Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));

                    }
                });
            else
                dismissDialog();
        });
    }

    final void getNeighborhood() {
        // Opens the dialog only if it exists and is not already showing. This avoids a second
        // spinner when the call is chained from getCity.
        if (progressDialog != null && !progressDialog.isShowing())
            showDialog();

        InternetConnectionChecker.isConnectedToInternet(getActivity(), connected -> {
            if (connected)
                WebServiceFunctions.getNeighborhoods(selectedCity.getId(), getActivity(), new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String json) {

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("status")) {

                                JSONArray itemsObj = jsonObject.getJSONArray("items");

                                // On a parse error or a false status the previous neighborhood
                                // list is kept.
                                allNeighborhoods = new Gson().fromJson(itemsObj.toString(), new TypeToken<List<City>>() {
                                }.getType());
                            }
                        } catch (Exception ignored) {

                        }
                        dismissDialog();

                    }

                    @Override
                    public void onFail(String json) {
                        dismissDialog();


                    }
                });
            else
                dismissDialog();
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The City picker results are received only between onStart and onStop, and onStop
        // unregisters this fragment again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the labels can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(City data) {
        if (data == null) return;
        // The isNeighberhood flag on the posted City tells a neighborhood pick apart from a city
        // pick.
        if (data.isNeighberhood()) {
            Timber.d("selectedNeighborhood %s", data.toString());

            this.selectedNeighborhood = data;
            lblAddressneighborhood.setText(data.getName());
        } else {
            Timber.d("selectedCity %s", data.toString());

            // A new city makes the old neighborhood invalid, so it is cleared, its label and error
            // are reset, and the new city's neighborhoods are fetched when enabled.
            this.selectedCity = data;
            lblAddressCity.setText(data.getName());
            this.selectedNeighborhood = null;
            lblAddressneighborhood.setText(getString(R.string.lbl_address_neighborhoods));
            lblAddressneighborhood.setError(null);
            if (enableNeighborhoods)
                getNeighborhood();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent with a "result" extra is handled, whatever the request code. The
        // extra is read as "lat_lng", so "24.7_46.6" gives lat 24.7 and lng 46.6 and is shown as
        // "24.7,46.6".
        if (data != null) {
            String result = data.getStringExtra("result");
            if (result != null) {
                Log.e("result", result);
                String[] a = result.split("_");
                Log.e("a[0]", a[0]);
                Log.e("a[1]", a[1]);
                lat = Double.parseDouble(a[0]);
                lng = Double.parseDouble(a[1]);
                lblLocationOnMap.setText(lat + "," + lng);
            }
        }

    }
}
