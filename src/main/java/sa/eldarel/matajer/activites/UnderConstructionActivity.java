/*
 * Shows the store-closed screen. It fills the second message line from the saved app settings and
 * shows one contact button for each configured social or phone link. handleSocialMediaData copies
 * the links into fields and sets each button's visibility. onViewClicked later uses those same
 * fields to open the matching profile, dialer or chat through Utility.
 */
package sa.eldarel.matajer.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.Utility;

public class UnderConstructionActivity extends BaseActivity {


    @BindView(R.id.stop_store_txt1)
    TextView stopStoreTxt1;
    @BindView(R.id.stop_store_txt2)
    TextView stopStoreTxt2;
    @BindView(R.id.insta)
    CardView insta;
    @BindView(R.id.twitter)
    CardView twitter;
    @BindView(R.id.facebook)
    CardView facebook;
    @BindView(R.id.call)
    CardView call;
    @BindView(R.id.whatsapp)
    CardView whatsapp;
    @BindView(R.id.snapchat)
    CardView snapchat;
    @BindView(R.id.social_button_layout)
    LinearLayout socialButtonLayout;
    @BindView(R.id.footer)
    ImageView footer;
    /**
     * Filled once by handleSocialMediaData from the saved settings. They stay null when no
     * settings are saved.
     */
    private String facebookTxt;
    private String twitterTxt;
    private String instagramTxt;
    private String snapTxt;
    private String whatsappTxt;
    private String phoneTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_construction);
        // Injection supplies preferencesHelper. binding fills the views. Both must finish before
        // handleSocialMediaData touches either.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        handleSocialMediaData();

        // Only a non-null message replaces the text. Otherwise the layout's own text stays.
        if (preferencesHelper.getAppSettingContent().getStoreMaintenanceMessage() != null)
            stopStoreTxt2.setText(preferencesHelper.getAppSettingContent().getStoreMaintenanceMessage());
    }

    private void handleSocialMediaData() {
        // Without saved settings, no visibility is changed, and every button keeps the visibility
        // set in the layout.
        if (preferencesHelper.getAppSettingContent() != null) {

            facebookTxt = preferencesHelper.getAppSettingContent().getFacebook();
            twitterTxt = preferencesHelper.getAppSettingContent().getTwitter();
            instagramTxt = preferencesHelper.getAppSettingContent().getInstagram();
            snapTxt = preferencesHelper.getAppSettingContent().getSnapchat();
            whatsappTxt = preferencesHelper.getAppSettingContent().getWhatsapp();
            phoneTxt = preferencesHelper.getAppSettingContent().getPhone();
            // A link counts only if it is non-null, non-empty and not "#". A value of "#" or ""
            // hides the button with GONE, so it also takes no space.
            if (facebookTxt != null && !facebookTxt.isEmpty() && !facebookTxt.equals("#"))
                facebook.setVisibility(View.VISIBLE);
            else
                facebook.setVisibility(View.GONE);

            if (twitterTxt != null && !twitterTxt.isEmpty() && !twitterTxt.equals("#"))
                twitter.setVisibility(View.VISIBLE);
            else
                twitter.setVisibility(View.GONE);

            if (instagramTxt != null && !instagramTxt.isEmpty() && !instagramTxt.equals("#"))
                insta.setVisibility(View.VISIBLE);
            else
                insta.setVisibility(View.GONE);

            if (snapTxt != null && !snapTxt.isEmpty() && !snapTxt.equals("#"))
                snapchat.setVisibility(View.VISIBLE);
            else
                snapchat.setVisibility(View.GONE);

            if (whatsappTxt != null && !whatsappTxt.isEmpty() && !whatsappTxt.equals("#"))
                whatsapp.setVisibility(View.VISIBLE);
            else
                whatsapp.setVisibility(View.GONE);

            if (phoneTxt != null && !phoneTxt.isEmpty() && !phoneTxt.equals("#"))
                call.setVisibility(View.VISIBLE);
            else
                call.setVisibility(View.GONE);

        }
    }


    @OnClick({R.id.call, R.id.facebook, R.id.insta, R.id.snapchat, R.id.twitter, R.id.whatsapp})
    public void onViewClicked(View view) {
        // Each case checks only for null, not for "" or "#". Such values are kept from being
        // clicked only because their buttons are hidden.
        switch (view.getId()) {
            case R.id.call:
                if (phoneTxt != null)
                    Utility.makeCall(this, phoneTxt);
                break;

            case R.id.facebook:
                if (facebookTxt != null) {
                    Utility.newfbProfileIntent(this, facebookTxt);
                }
                break;

            case R.id.insta:
                if (instagramTxt != null) {
                    Utility.newInstagramProfileIntent(this, instagramTxt);
                }
                break;

            case R.id.snapchat:
                if (snapTxt != null) {
                    Utility.newSnapchatProfile(this, snapTxt);
                }
                break;


            case R.id.twitter:
                if (twitterTxt != null) {
                    Utility.newtwitterProfileIntent(this, twitterTxt);
                }
                break;

            case R.id.whatsapp:
                if (whatsappTxt != null) {
                    Utility.opentWhatsapp(this, whatsappTxt);
                }
                break;
        }
    }
}
