/*
 * Decides where the app goes at launch. It first checks connectivity, then fetches the store
 * contents and saves them to preferences and Hawk, sets the locale, and only then reads any
 * notification extras to pick a screen. Each outcome starts exactly one next activity and finishes
 * this one. No connection opens OnePageActivity with type 40, while a failed request or any
 * exception while handling the response opens it with type 44. The shared storeContent field must
 * be filled before goToAnotherActivity runs, and the success path guarantees that by calling
 * handelIntentData last.
 */
package sa.eldarel.matajer.activites;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.models.UserNotification;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    /**
     * Set only in the success callback of getAppContents. goToAnotherActivity reads it, so that
     * method must not run before a successful response.
     */
    StoreContent storeContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(R.color.black, this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // When a task already exists below this activity, for example after a relaunch, it closes
        // at once without fetching anything or injecting dependencies.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Injection must come before getAppContents, because the callbacks use the injected
        // preferencesHelper and languageUtils.
        getActivityComponent().inject(this);
        getAppContents();
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            // Replaces every field of the incoming override with the base context's current
            // configuration. Only the incoming uiMode is put back, so only night-mode style
            // settings from the override take effect.
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }


    /**
     * find which activity or fragment to show when a notification is clicked
     */
    final void handelIntentData() throws JSONException {
        // Reads the launch intent's extras as a push-message payload and turns its model_name into
        // a MainActivity intent. An unknown model_name, or a missing payload or model_name, yields
        // null, which goToAnotherActivity replaces with a plain MainActivity. A missing
        // order_number, or a payload with no braces (substring then gets index -1), throws. That
        // exception reaches the catch in getAppContents and opens the type-44 screen.
        Intent intent = getIntent();
        Intent data = null;

        if (intent != null && getIntent().getExtras() != null) {
            UserNotification notification = new UserNotification();
            Bundle dataBundle = getIntent().getExtras();
            Timber.d("dataBundle %s", dataBundle.toString());
            RemoteMessage remoteMessage = new RemoteMessage(dataBundle);
            final Gson gson = new Gson();
            String rawData = gson.toJson(remoteMessage.getData());
            // Keeps the text from the first '{' to the last '}'. For {"model_name":"order"} the
            // string is unchanged.
            rawData = rawData.substring(rawData.indexOf("{"), rawData.lastIndexOf("}") + 1);
            JSONObject notificationData = new JSONObject(rawData);
            if (notificationData.has("model_name")) {
                Timber.d("no - push json: %s", notificationData.toString());
                String model_name = notificationData.getString("model_name");
                // model_id and id are optional and default to the empty string, so DATA and ID are
                // never null when set.
                String id = notificationData.has("model_id") ? notificationData.getString("model_id") : "";
                String tab_id = notificationData.has("id") ? notificationData.getString("id") : "";
                if (model_name.equals("product")) {
                    data = new Intent(getApplicationContext(), MainActivity.class);
                    // The temporary Intent only gathers extras. putExtras(Intent) copies them into
                    // the real target intent.
                    Intent bundle = new Intent();
                    bundle.putExtra("DATA", id);
                    data.putExtras(bundle);
                    data.putExtra("FRAGMENT_TYPE", 41); // which activity or fragment will see it
                } else if (model_name.equals("order")) {
                    String orderNumber = notificationData.getString("order_number");
                    Intent bundle = new Intent();
                    bundle.putExtra("DATA", id + "");
                    bundle.putExtra("order_number", orderNumber);
                    data = new Intent(getApplicationContext(), MainActivity.class);
                    data.putExtra("FRAGMENT_TYPE", 38);
                    data.putExtras(bundle);
                } else if (model_name.equals("category")
                        || model_name.equals("tradeMark")
                        || model_name.equals("mostOrdered")
                        || model_name.equals("offers")
                        || model_name.equals("newest")
                        || model_name.equals("subCategory")
                ) {
                    Intent bundle = new Intent();
                    bundle.putExtra("DATA", id);
                    bundle.putExtra("TYPE", model_name);
                    data = new Intent(getApplicationContext(), MainActivity.class);
                    data.putExtra("FRAGMENT_TYPE", 7);
                    data.putExtras(bundle);
                } else if (model_name.equals("bankTransfer")) { //check it is bank transfer
                    String orderNumber = notificationData.getString("order_number");
                    Intent bundle = new Intent();
                    bundle.putExtra("DATA", id + "");
                    bundle.putExtra("order_number", orderNumber);
                    // Differs from the order case only by these two confirmation flags and by the
                    // FRAGMENT_TYPE value.
                    bundle.putExtra("IS_OPEN_CONFIRMATION", true);
                    bundle.putExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", true);
                    data = new Intent(getApplicationContext(), MainActivity.class);
                    data.putExtra("FRAGMENT_TYPE", 36);
                    data.putExtras(bundle);
                }
                // These two markers are added only when a model matched; an unmatched model still
                // navigates, but as null.
                if (data != null) {
                    data.putExtra("IS_FROM_NOTIFICATION", true);
                    data.putExtra("ID", tab_id);
                }
                goToAnotherActivity(data);
            } else {
                goToAnotherActivity(null);
            }
        } else {
            goToAnotherActivity(null);
        }


    }

    private void getAppContents() {
        InternetConnectionChecker.isConnectedToInternet(this, isConnected -> {
            if (isConnected) {
                WebServiceFunctions.getStoreContents(this, new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String string) {
                        Timber.d("getStoreContents %s", string);

                        try {
                            Logger.json(string);
                            JSONObject response = new JSONObject(string);
                            // When status is false, the server message is shown in a dialog and no
                            // navigation happens, so the splash stays on screen.
                            if (response.getBoolean("status")) {
                                JSONObject items = response.getJSONObject("items");
                                final Gson gson = new Gson();
                                storeContent = gson.fromJson(items.toString(), new TypeToken<StoreContent>() {
                                }.getType());
                                preferencesHelper.setAppSettingContent(storeContent);
                                Hawk.put("currency", storeContent.getCurrentCountry().getCurrency());
                                // Read back through preferencesHelper, so it depends on the
                                // setAppSettingContent call just above.
                                Hawk.put("Currency-En", preferencesHelper.getAppSettingContent().getCurrentCountry().getCurrency_code());
                                // A store without English support forces Arabic on every launch.
                                // Otherwise the store default is applied only once, guarded by a
                                // Hawk flag, so later language changes survive. A default of "EN"
                                // gives "en", and any other value, such as "fr", gives "ar".
                                if (storeContent.getSupportEnglish() == 0)
                                    languageUtils.setArabicLocale();
                                else {
                                    if (!Hawk.contains("DEFAULT_LANGUAGE_INITIAL_SET")) {
                                        Hawk.put("DEFAULT_LANGUAGE_INITIAL_SET", true);
                                        String language = "en";
                                        if (!storeContent.getDefaultLanguage().equalsIgnoreCase("en"))
                                            language = "ar";
                                        languageUtils.setLocale(language);
                                    }
                                }


                                // Saved after the locale decision, so it records the language
                                // actually in force.
                                Hawk.put("current_lang", languageUtils.getCurrentLang());
                                // Called last inside the try, so its JSONException or any runtime
                                // error falls into the catch below.
                                handelIntentData();
                            } else {
                                String message = response.getString("message");
                                Utility.showAlertDialog(SplashActivity.this, message + "");
                            }
                        } catch (Exception e) {
                            Timber.d("Exception %s", e);
                            Intent data = new Intent(SplashActivity.this, OnePageActivity.class);
                            data.putExtra("FRAGMENT_TYPE", 44);
                            startActivity(data);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Timber.d("onFail %s", message);
                        Intent data = new Intent(SplashActivity.this, OnePageActivity.class);
                        data.putExtra("FRAGMENT_TYPE", 44);
                        startActivity(data);
                        finish();
                    }
                });

            } else {
                Intent data = new Intent(this, OnePageActivity.class);
                data.putExtra("FRAGMENT_TYPE", 40);
                startActivity(data);
                finish();
            }
        });
    }


    private void goToAnotherActivity(Intent data) {
        // An inactive store overrides any notification target, including a null one, and sends the
        // user to UnderConstructionActivity.
        if (storeContent.getIs_active() == 0) {
            data = new Intent(this, UnderConstructionActivity.class);
        } else if (data == null)
            data = new Intent(this, MainActivity.class);
        startActivity(data);
        finish();
    }
}
