/*
 * Shows one content page. The NavigationItem passed as the DATA extra supplies the toolbar title
 * and an HTML description, which is rendered in a WebView. onCreate reads the item before calling
 * setupToolBar and fillWithData, both of which depend on it. Without an item, the title falls back
 * to the info string and the WebView loads nothing. In Arabic, getHtmlData wraps the body in a
 * right-to-left page that loads a bundled asset font.
 */
package sa.eldarel.matajer.activites;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.NavigationItem;

import timber.log.Timber;

public class PagesActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView Title;
    private WebView lbl_description;
    private NavigationItem navigationItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        getActivityComponent().inject(this);
        lbl_description = findViewById(R.id.lbl_description);
        // Null when the extra is absent. setupToolBar and fillWithData both check for null, so the
        // only ordering need is that this read comes first.
        navigationItem = (NavigationItem) getIntent().getSerializableExtra("DATA");
        Log.e("***", "navigationItem: \n" + navigationItem);
        setupToolBar();
        fillWithData();
    }


    private void fillWithData() {
        if (navigationItem != null) {
            Timber.d("navigationItem != null");
            lbl_description.getSettings().setJavaScriptEnabled(true);
            lbl_description.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            lbl_description.setScrollbarFadingEnabled(true);
            lbl_description.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            lbl_description.getSettings().setPluginState(WebSettings.PluginState.ON);
            lbl_description.loadDataWithBaseURL(null, getHtmlData(navigationItem.getDescription()), "text/html; charset=UTF-8", "utf-8", "about:blank");
        }
    }

    private void setupToolBar() {
        Title = findViewById(R.id.pageTitle);
        toolbar = findViewById(R.id.toolbar);
        Title.setVisibility(View.VISIBLE);
        Title.setText(navigationItem != null ? navigationItem.getTitle() : getString(R.string.info));
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener((view) -> onBackPressed());
    }

    /**
     * Returns bodyHTML unchanged unless languageUtils reports Arabic. In that case the text
     * becomes the body of a full HTML page that declares the asset font and sets dir to rtl. A
     * null description is appended as the text null.
     */
    private String getHtmlData(String bodyHTML) {
        StringBuilder mainHTML = new StringBuilder();
        mainHTML.append(bodyHTML);
        if (languageUtils.isArabic()) {
            Timber.d("getHtmlData %s", bodyHTML);
            return "<html><head><style>@font-face {" +
                    "font-family: 'dinnextltarabic-regular';" +
                    "src: url('file:///android_asset/fonts/dinnextltarabic-regular.ttf');}" +
                    "body {font-family: 'dinnextltarabic-regular';}</style></head><body dir = 'rtl'>" +
                    mainHTML + "</body></html>";
        } else {

            return String.valueOf(mainHTML);
        }
    }
}
