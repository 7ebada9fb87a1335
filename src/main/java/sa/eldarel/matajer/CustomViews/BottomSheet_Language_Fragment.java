/*
 * Shows Arabic and English as two radio buttons and checks the one matching the current app
 * language. A tap builds a fresh BottomSheetValue holding the chosen language code, posts it on
 * the EventBus and dismisses. The sheet reads no arguments.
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
import sa.eldarel.matajer.utility.language.Language;

// Posts the chosen language as BottomSheetValue id 1 (Nav5_AccountFragment applies it)
public class BottomSheet_Language_Fragment extends BaseBottomSheetFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_choice, container, false);
        TextView lblTitle = view.findViewById(R.id.lbl_title);
        RadioButton radioArabic = view.findViewById(R.id.radio_first);
        RadioButton radioEnglish = view.findViewById(R.id.radio_second);
        lblTitle.setText(R.string.lang);
        radioArabic.setText(R.string.lang_arabic);
        radioEnglish.setText(R.string.lang_english);
        // Any language other than Arabic checks the English button.
        if (AppConst.IsArabicLanguage(getContext()))
            radioArabic.setChecked(true);
        else
            radioEnglish.setChecked(true);
        // A tap on the language already in use still posts it.
        radioArabic.setOnClickListener(v -> select(Language.ARABIC()));
        radioEnglish.setOnClickListener(v -> select(Language.ENGLISH()));
        AppConst.applyFont(false, getContext(), view);
        return view;
    }

    private void select(String language) {
        // A new value is built each time, because no BottomSheetValue is passed in.
        BottomSheetValue value = new BottomSheetValue();
        value.setId(1);
        value.setSelectedItemEn(language);
        EventBus.getDefault().post(value);
        dismiss();
    }
}
