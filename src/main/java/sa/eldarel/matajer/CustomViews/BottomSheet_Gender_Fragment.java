/*
 * Offers male and female as two radio buttons, checked from the value's current text. A tap on
 * either writes "male" or "female" into the BottomSheetValue, posts it and dismisses at once, with
 * no separate save step.
 */
package sa.eldarel.matajer.CustomViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.BaseBottomSheetFragment;
import sa.eldarel.matajer.models.BottomSheetValue;
import sa.eldarel.matajer.utility.AppConst;

// Arguments: "DATA" (BottomSheetValue: type and current gender); posts the chosen "male" / "female"
public class BottomSheet_Gender_Fragment extends BaseBottomSheetFragment {

    private BottomSheetValue value;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_choice, container, false);
        value = (BottomSheetValue) getArguments().getSerializable("DATA");
        TextView lblTitle = view.findViewById(R.id.lbl_title);
        RadioButton radioMale = view.findViewById(R.id.radio_first);
        RadioButton radioFemale = view.findViewById(R.id.radio_second);
        lblTitle.setText(R.string.lbl_gender_title);
        radioMale.setText(R.string.lbl_gender_male);
        radioFemale.setText(R.string.lbl_gender_female);
        // If the current text is neither key, both buttons start unchecked.
        radioMale.setChecked("male".equals(value.getSelectedItemEn()));
        radioFemale.setChecked("female".equals(value.getSelectedItemEn()));
        radioMale.setOnClickListener(v -> select("male"));
        radioFemale.setOnClickListener(v -> select("female"));
        AppConst.applyFont(false, getContext(), view);
        return view;
    }

    /**
     * The English key is stored whatever the display language, since the button labels come from
     * string resources.
     */
    private void select(String gender) {
        value.setSelectedItemEn(gender);
        EventBus.getDefault().post(value);
        dismiss();
    }
}
