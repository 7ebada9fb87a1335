/*
 * Hosts a payment page in a WebView and turns its result into a saved order. The page URL arrives
 * in the intent, every navigation stays in the same view, and pages under the store's base URL are
 * flagged so the JavaScript bridge named HTMLOUT acts only on them. When a page whose URL contains
 * onlineOrder finishes, its HTML is pushed back through the bridge and parsed for a JSON status. A
 * paid result posts the intent's order to the server after a one-second delay. Once the server
 * returns an id, the page is told to call the bridge again, which opens MainActivity with the
 * order.
 */
package sa.eldarel.matajer.activites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.URL;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity {
    private WebView webViewLinkContent;
    private ProgressBar progressDialog;
    /**
     * Payment outcome from the last parsed result page; onBackPressed uses it to choose between
     * returning to MainActivity and simply finishing.
     */
    private boolean code;
    /**
     * Order the server accepted, with its server id filled in; assigned only in the AddOrder
     * success path and read by the bridge's launchNewActivity.
     */
    private Order order;
    /**
     * Set to true once the server reports the order saved.
     */
    private boolean status;
    /**
     * Volatile because it is written on the UI thread in onPageStarted but read by bridge methods,
     * which WebView calls on its own background thread.
     */
    private volatile boolean storePage; // the bridge answers only the store's own pages

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getActivityComponent().inject(this);
        progressDialog = findViewById(R.id.progressBar);


        String link = getIntent().getStringExtra("LINK_TO_OPEN");

        webViewLinkContent = findViewById(R.id.webViewLinkContent);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        // Lets the payment pages set cookies from other domains inside this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webViewLinkContent, true);

        webViewLinkContent.getSettings().setJavaScriptEnabled(true);
        webViewLinkContent.getSettings().setSupportZoom(true);
        webViewLinkContent.getSettings().setBuiltInZoomControls(true);
        webViewLinkContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //Don't cache page
        webViewLinkContent.clearCache(true);
        webViewLinkContent.clearHistory();

        webViewLinkContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Adding JavaScript Interface
        webViewLinkContent.addJavascriptInterface(new MyJavaScriptInterface(this), "HTMLOUT");

        webViewLinkContent.getSettings().setUseWideViewPort(false);
        webViewLinkContent.getSettings().setLoadWithOverviewMode(false);

        webViewLinkContent.loadUrl(link);

        webViewLinkContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Timber.d("I am  loading Here Start %s", url);
                // Recomputed on every page start, so the flag matches the page now loading; a
                // redirect to an outside gateway clears it and a redirect back under BASE_URL sets
                // it again.
                storePage = url.startsWith(URL.BASE_URL);
                showDialog(true);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keep every page inside the app
                Timber.d("I am  loading Here %s", url);
                // Navigation to any URL containing launchNewActivity is swallowed: returning true
                // without loading keeps the current page in place.
                if (url.contains("launchNewActivity")) {
                    Timber.d("I am  loading Here launchNewActivity");
                    return true;
                }

                // Loading the URL here and returning true replaces the default handling, so the
                // page is not loaded a second time.
                view.loadUrl(url);
                return true;


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Timber.d("onPageFinished %s", url);
                // Result pages carry onlineOrder in their URL; the view is hidden so the raw
                // result is not shown, and the progress bar is left visible here until startingUp
                // hides it after the order request.
                if (url.contains("onlineOrder")) {
                    //Code to hide the webview
                    webViewLinkContent.setVisibility(View.INVISIBLE);
                    // Injects script that passes the inner markup of the html element to showHTML
                    // on the bridge.
                    view.loadUrl("javascript:window.HTMLOUT.showHTML" +
                            "(document.getElementsByTagName('html')[0].innerHTML);");

                } else {
                    showDialog(false);
                }


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the progress bar on a load error so it does not keep spinning.
                showDialog(false);
            }
        });
    }

    public void showDialog(boolean b) {
        progressDialog.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onBackPressed() {
        // code is true only after a paid result, so a back press then returns to an existing
        // MainActivity with CLEAR_TOP, removing activities above it; otherwise this screen just
        // closes.
        if (code) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else
            finish();
    }

    class MyJavaScriptInterface {

        private Context ctx;
        private String htmml;

        public MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void launchNewActivity() {
            // Ignores calls made while a page outside BASE_URL is loaded.
            if (!storePage)
                return;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            // Bank transfers add two extras that ask MainActivity to open the transfer
            // confirmation flow; other payment methods send only the order.
            if (order.getPaymentMethod().equals("bank")) {
                intent.putExtra("IS_OPEN_CONFIRMATION", true);
                intent.putExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", true);

            }

            intent.putExtra("DATA", order);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }


        @JavascriptInterface
        public void showHTML(String html) {
            Timber.d("html %s", html);

            htmml = html;


            // Parsing needs both checks to pass: the current page must be a store page and its
            // markup must mention status.
            if (storePage && html.contains("status")) {
                try {

                    // Takes the text from the first { to the last } so the JSON survives
                    // surrounding markup; for <pre>{"status":true,"tap_id":"x"}</pre> this yields
                    // {"status":true,"tap_id":"x"}.
                    JSONObject jObject = new JSONObject(html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1));

                    final boolean paid = jObject.getBoolean("status");
                    Timber.d("code %s", paid);
                    // The order to save comes from the launching intent's order extra, not from
                    // the field, which is filled only after the server replies.
                    final Order order = (Order) getIntent().getSerializableExtra("order");

                    // tap_id is optional; when present it is copied onto the order before the
                    // order is sent.
                    if (jObject.has("tap_id")) {
                        order.setTapId(jObject.getString("tap_id"));
                    }
                    // message is read only for unpaid results, so a paid result without one does
                    // not throw.
                    final String message = paid ? null : jObject.getString("message");
                    // The bridge runs off the UI thread, so the field update, dialog and timer are
                    // moved to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            code = paid;
                            if (code) {
                                Timber.d("order %s", order);

                                AddOrder(order);
                            } else {
                                showMessageDialog(message, getString(R.string.payment_error));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void showMessageDialog(String message, String title) {
        // A null or empty message opens no dialog.
        if (message != null && !message.isEmpty())
            new AlertDialog.Builder(WebViewActivity.this)

                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            // Closing the dialog also leaves the screen through onBackPressed,
                            // which just finishes because code is false after an unpaid result.
                            onBackPressed();
                        }
                    })

                    .show();
    }

    private void AddOrder(Order order) {
        Timber.d("order %s", order);

        // Waits 1000 ms before sending, ticking about every 500 ms only for logging; the request
        // starts in onFinish.
        new CountDownTimer(1000, 500) {

            public void onTick(long millisUntilFinished) {
                Log.d("onTick %s", "" + millisUntilFinished);

            }

            public void onFinish() {
                Log.d("onFinish", "");

                // Connectivity is checked first; when offline, the code goes straight to
                // startingUp and shows a no-internet toast.
                InternetConnectionChecker.isConnectedToInternet(getApplicationContext(), new OnInternetConnectionListener() {
                    @Override
                    public void internetConnectionStatus(boolean isOnLine) {
                        if (isOnLine)
                            WebServiceFunctions.AddOrder(getApplicationContext(), order, "", new OnFetchDataListener() {
                                @Override
                                public void onSuccess(String response) {
                                    Timber.d("AddOrder %s", response);

                                    try {
                                        JSONObject jsonResults = new JSONObject(response);
                                        boolean status = jsonResults.getBoolean("status");
                                        if (status) {
                                            // getting the order id from the api

                                            WebViewActivity.this.status = status;


                                            // The new server id is read from items.id and set on
                                            // the order before the order is kept in the field that
                                            // launchNewActivity reads.
                                            int id = jsonResults.getJSONObject("items").getInt("id");
                                            order.setId(Integer.parseInt(id + ""));
                                            WebViewActivity.this.order = order;
                                            // Calls the bridge through the page rather than
                                            // directly, so launchNewActivity runs only while a
                                            // store page is loaded.
                                            webViewLinkContent.loadUrl("javascript:window.HTMLOUT.launchNewActivity();");


                                        } else {
                                            String msg = jsonResults.getString("message");
                                            // Joins each error with a trailing newline; for
                                            // message m and errors ["a","b"] the toast shows m, a
                                            // and b on separate lines.
                                            JSONArray jsonArray = jsonResults.getJSONArray("errors");
                                            String erros = "";
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                erros += jsonArray.getString(i) + "\n";
                                            }
                                            Toast.makeText(getApplicationContext(), msg + "\n" + erros, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ex) {
                                        // Any parse or field error, such as a missing items
                                        // object, ends in a toast with the exception text.
                                        Toast.makeText(getApplicationContext(), ex.getMessage() + "", Toast.LENGTH_SHORT).show();
                                    }

                                    // Reached after both accepted and rejected replies, so the
                                    // progress bar is hidden either way.
                                    startingUp();


                                }

                                @Override
                                public void onFail(String reason) {
                                    // Network failure also hides the progress bar before telling
                                    // the user.
                                    startingUp();
                                    Toast.makeText(getApplicationContext(), getString(R.string.lbl_no_internet) + "", Toast.LENGTH_SHORT).show();
                                }
                            });
                        else {
                            startingUp();
                            Toast.makeText(getApplicationContext(), getString(R.string.lbl_no_internet) + "", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        }.start();


    }

    /**
     * Hides the progress bar from a background thread one second later; the loop sets isdone to
     * false after its first pass, so the body runs once, and an interrupt during the sleep returns
     * without hiding it.
     */
    private void startingUp() {

        new Thread() {
            public void run() {
                boolean isdone = true;
                do {
                    try {
                        Thread.sleep(1000);

                        // View changes must happen on the UI thread, so the hide is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(false);

                            }
                        });
                        isdone = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                } while (isdone);

            }
        }.start();

    }
}
