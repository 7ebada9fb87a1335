/*
 * Shows a checkout page in a WebView and returns the authorized payment id to the calling
 * activity. onCreate applies the "lang" extra, reads the "url" and "type" extras, and closes at
 * once if either is missing. After each page load a script is injected: it launches the checkout
 * with `type` as the product when the status becomes created, and it posts the payment id to the
 * `tabbyAppListener` bridge once the payment is authorized. TabbyAppListener then sets RESULT_OK
 * with an "id" extra and finishes. The close button finishes without setting a result.
 */
package sa.eldarel.matajer.fragments.CartTabFragments

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import sa.eldarel.matajer.R

class TabbyWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private var url: String? = null
    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tabby_web_view)
        bindViews()
        url = intent.getStringExtra("url")
        type = intent.getStringExtra("type")
        // The caller must supply "lang"; a missing extra makes !! throw before anything else runs.
        var lang = intent.getStringExtra("lang")!!
        setLang(lang)

        Log.e("****"," url =  "+url)

        // initWebView runs only when both extras are non-null, and the url!! inside it depends on
        // that.
        if (url == null || type == null) finish()
        else initWebView()
    }

    fun setLang(language: String) {
        try {
            // On API 24 and above the locale is set on the current configuration and passed to
            // createConfigurationContext; older versions push it into the resources with
            // updateConfiguration.
            if (Build.VERSION.SDK_INT >= 24) {
                val local = Locale(language)
                Locale.setDefault(local)

                val config = this.resources.configuration
                config.setLocale(local)
                config.setLayoutDirection(local)
                createConfigurationContext(config)

            } else {
                var config = resources.configuration
                val locale = Locale(language)
                Locale.setDefault(locale)
                config.locale = locale
                config.setLayoutDirection(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            }


        } catch (e: Exception) {
            // A failure here is only printed, and the activity continues in its current locale.
            e.printStackTrace()
        }
    }

    private fun initWebView() {
        // Remote debugging of the page is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))

        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.domStorageEnabled = true
        // The bridge name must match the identifier the injected script calls, or the payment id
        // never reaches the app.
        webView.addJavascriptInterface(TabbyAppListener(), "tabbyAppListener");
        // load the url
        webView.loadUrl(url!!)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Log.e("onPageFinished  ", url)

                // The script is re-injected on every finished page, and its return value is
                // ignored.
                view.evaluateJavascript(
                    getJS()
                ) { }
            }
        }

        // Back with no web history returns false, so the activity handles it and closes. Back with
        // history navigates on ACTION_UP only. Every other key event is consumed.
        webView.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
                return@setOnKeyListener false
            }
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.action == KeyEvent.ACTION_UP) {
                webView.goBack()
            }

            true
        }
    }

    private fun getJS(): String {
        // launchTabby makes the launch call happen at most once per injected script, even if the
        // created status is reported repeatedly.
        val jsCode =
            "\n" +
                    "                var launchTabby = true;\n" +
                    "                Tabby.onChange = function(data) {\n" +
                    "                    if (data.status === 'created' && launchTabby) {\n" +
                    "                        Tabby.launch({product: '" + type + "'});\n" +
                    "                        launchTabby = false;\n" +
                    "                    }\n" +
                    "                    if (data.payment.status === 'authorized') {\n" +
                    "                          tabbyAppListener.postMessage(data.payment.id);\n" +
                    "                    }\n" +
                    "                };\n" +
                    "                Tabby.onClose = function() {\n" +
                    "                };\n" +
                    "                "

        Log.e(">>>javascript \n",jsCode)
        return jsCode
    }

    private fun bindViews() {
        webView = findViewById(R.id.webViewLinkContent)
        // Closing here sets no result, so the caller receives the default canceled result.
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }
    }
    inner class ObjectExtension {
    }

    /**
     * The page calls this through the JavaScript bridge, not on the UI thread. A null or empty id
     * is ignored, and the page stays open.
     */
    inner class TabbyAppListener {
        @JavascriptInterface
        fun postMessage(id: String?) {
            Log.e("***** ==> ", "getPaymentID = $id")
            // send back to previous Activity the id
            if (id != null && id.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("id", id)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
