/*
 * Builds the about-us screen from the app setting content that preferencesHelper holds. It fills
 * the phone, website, email and about-text labels and wires each one to an outside action. Taps
 * hand off to other apps through intents: a dialer call through Utility.makeCall, a browser
 * chooser for the website and for the logo block, and an email chooser addressed to the shown
 * address. The about text comes from the Arabic or the English field, chosen by
 * languageUtils.isArabic().
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.SettingContent;
import sa.eldarel.matajer.utility.Utility;

public class AboutUsFragment extends MyCallBackBasicFragment {

    ArrayList<SettingContent> allSettings;
    View fragment;
    LinearLayout compLogo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_nav5_account_about_us, container, false);
        TextView lblMobile = fragment.findViewById(R.id.lbl_mobile);
        TextView lblWebsite = fragment.findViewById(R.id.lbl_website);
        TextView lblEmail = fragment.findViewById(R.id.lbl_email);
        LinearLayout compLogo = fragment.findViewById(R.id.company_logo);
        // The logo block is hidden only when show_copyrights is 0. Any other value leaves it
        // visible and clickable.
        if (preferencesHelper.getAppSettingContent().getShow_copyrights() == 0) {
            compLogo.setVisibility(View.GONE);
        }
        this.compLogo = fragment.findViewById(R.id.company_logo);
        lblMobile.setText(preferencesHelper.getAppSettingContent().getPhone());
        lblWebsite.setText(preferencesHelper.getAppSettingContent().getWebsiteURL());
        lblEmail.setText(preferencesHelper.getAppSettingContent().getEmail());

        // Each click handler reads its label's text at tap time, so it acts on whatever setText
        // placed there above.
        lblMobile.setOnClickListener(view -> Utility.makeCall(getActivity(), lblMobile.getText().toString()));

        lblWebsite.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://" + lblWebsite.getText().toString()));
            startActivity(Intent.createChooser(browserIntent, ""));
        });

        compLogo.setOnClickListener(view -> {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://storefront.example"));
            startActivity(Intent.createChooser(browserIntent, ""));
        });

        lblEmail.setOnClickListener(view -> {
            Intent email = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL expects a String array, so the single shown address is wrapped in a
            // one-element array.
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{lblEmail.getText().toString()});
            email.putExtra(Intent.EXTRA_SUBJECT, "");
            email.putExtra(Intent.EXTRA_TEXT, "");
            //need this to prompts email client only
            email.setType("message/rfc822");
            getActivity().startActivity(Intent.createChooser(email, "Choose an Email client :"));
        });

        // The Arabic text is used only when isArabic() is true; every other language gets the
        // English text.
        String aboutApp = languageUtils.isArabic() ? preferencesHelper.getAppSettingContent().getAboutAppAr() : preferencesHelper.getAppSettingContent().getAboutAppEn();
        TextView lblAboutUs = fragment.findViewById(R.id.lbl_aboutUs);
        lblAboutUs.setText(aboutApp);

        return fragment;
    }



}
