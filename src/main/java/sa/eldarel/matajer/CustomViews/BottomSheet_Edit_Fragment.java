/*
 * Edits one profile text value. The input type, the country spinner and the validation rules
 * depend on the BottomSheetValue's type: mobile, email, or anything else, which is treated as a
 * full name. For a mobile number, the spinner starts with only the user's country. When allowed,
 * it is refilled with the server's country list, and the user's country stays selected by id. The
 * chosen country fixes the required number length. Save validates the trimmed text, writes the
 * text and the country id into the value, posts it and dismisses.
 */
package sa.eldarel.matajer.CustomViews;

import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.BaseBottomSheetFragment;
import sa.eldarel.matajer.adapters.CustomCountryArrayAdapter;
import sa.eldarel.matajer.fragments.AccountTabFragments.MyProfileFragment;
import sa.eldarel.matajer.models.BottomSheetValue;
import sa.eldarel.matajer.models.Country;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.ExtensionsKt;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// Edits one profile value. Arguments: "DATA" (BottomSheetValue: type, current value, title, hint),
// "country" (the user's country) and "is_international" (1: the mobile's country can be changed)
public class BottomSheet_Edit_Fragment extends BaseBottomSheetFragment {

    private BottomSheetValue value;
    /**
     * The current country; the spinner listener replaces it, and save reads its id and mobile
     * length.
     */
    private Country country;
    /**
     * Backs the spinner adapter; it is cleared and refilled in place so the adapter keeps the same
     * list.
     */
    private final ArrayList<Country> countries = new ArrayList<>();
    private EditText txtValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_edit, container, false);
        value = (BottomSheetValue) getArguments().getSerializable("DATA");
        country = (Country) getArguments().getSerializable("country");
        TextView lblTitle = view.findViewById(R.id.lbl_title);
        Spinner spinnerCountry = view.findViewById(R.id.spinner_country);
        txtValue = view.findViewById(R.id.txt_value);
        Button btnSave = view.findViewById(R.id.btn_save);

        lblTitle.setText(value.getBottomSheetDialogTitle());
        txtValue.setHint(value.getHint());
        txtValue.setText(value.getSelectedItemEn());
        if (MyProfileFragment.UPDATE_TYPE_MOBILE.equals(value.getType())) {
            txtValue.setInputType(InputType.TYPE_CLASS_PHONE);
            spinnerCountry.setVisibility(View.VISIBLE);
            // Seeding with the user's own country gives the spinner one item and a selection even
            // if the full list is never fetched or fails.
            countries.add(country);
            CustomCountryArrayAdapter adapter = new CustomCountryArrayAdapter(getContext(), R.layout.row_country, countries);
            spinnerCountry.setAdapter(adapter);
            spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    country = countries.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Only an "is_international" value of 1 loads the other countries; otherwise the
            // number stays tied to the given country.
            if (getArguments().getInt("is_international") == 1)
                getCountries(adapter, spinnerCountry);
        } else if (MyProfileFragment.UPDATE_TYPE_EMAIL.equals(value.getType())) {
            txtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        btnSave.setOnClickListener(v -> save());
        AppConst.applyFont(false, getContext(), view);
        return view;
    }

    private void getCountries(CustomCountryArrayAdapter adapter, Spinner spinnerCountry) {
        WebServiceFunctions.getCountries(getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("status")) {
                        ArrayList<Country> all = new Gson().fromJson(jsonObject.getJSONArray("items").toString(),
                                new TypeToken<ArrayList<Country>>() {
                                }.getType());
                        // Keeps the country chosen before the list is replaced, so the loop below
                        // can select it again.
                        Country current = country;
                        countries.clear();
                        countries.addAll(all);
                        adapter.notifyDataSetChanged();
                        // Matching is by id because the parsed list holds new objects; if the
                        // user's country is at index 5, the spinner moves to 5 and its listener
                        // sets country to that entry.
                        for (int i = 0; i < countries.size(); i++)
                            if (countries.get(i).getId().equals(current.getId()))
                                spinnerCountry.setSelection(i);
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String Msg) {
                // A failure is only logged, and the spinner keeps the single seeded country.
                Timber.d("getCountries %s", Msg);
            }
        });
    }

    private void save() {
        String text = txtValue.getText().toString().trim();
        String error = null;
        // Mobile: the number must be non-empty and exactly real_mobile characters long; with
        // real_mobile 9, a 7-character entry fails with the message built from 9.
        if (MyProfileFragment.UPDATE_TYPE_MOBILE.equals(value.getType())) {
            if (text.isEmpty())
                error = getString(R.string.signuperr5);
            else if (text.length() != country.getReal_mobile())
                error = getString(R.string.signuperr9, country.getReal_mobile().toString());
        } else if (MyProfileFragment.UPDATE_TYPE_EMAIL.equals(value.getType())) {
            // Email: checked with Android's Patterns.EMAIL_ADDRESS, which also rejects empty text.
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches())
                error = getString(R.string.signuperr4);
        } else if (text.isEmpty()) {
            error = getString(R.string.signuperr1);
        } else if (!ExtensionsKt.isFullName(text)) {
            error = getString(R.string.name_error);
        }
        // The first error found is shown; nothing is posted and the sheet stays open.
        if (error != null) {
            Utility.showAlertDialog(getActivity(), error);
            return;
        }
        value.setSelectedItemEn(text);
        // The country id is written for every type, so country must be non-null even when a name
        // or an email is being edited.
        value.setCountryID(country.getId());
        EventBus.getDefault().post(value);
        dismiss();
    }
}
