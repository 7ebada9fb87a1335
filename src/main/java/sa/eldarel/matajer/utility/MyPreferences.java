/*
 * Keeps login state, the user profile, the notification switch, store settings and a few flags in
 * one private SharedPreferences file named by PREFS, provided as an injected singleton. The user
 * profile and store settings are stored as JSON strings through Gson. Reading the login state also
 * reloads the profile into the static MyApp.USER and resyncs the Firebase topic subscription, so
 * MyApp.USER is filled only after isUserLogin or getUserProfile has run.
 */
package sa.eldarel.matajer.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;
import javax.inject.Singleton;

import sa.eldarel.matajer.injection.ApplicationContext;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.utility.language.Language;

@Singleton
public class MyPreferences {

    public static final String PREFS = "PREFS18";
    private static Context context;
    Gson gson = new GsonBuilder().create();
    private final String IS_LOG_IN = "IS_LOG_IN";
    private final String IS_ACTIVE = "IS_ACTIVE";
    private final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private final String REFRESH_TOKEN = "refresh_token";
    private final String UserLogedInNumber = "UserLogedInNumber";
    private final String USER_PROFILE = "USER_PROFILE";
    private final String NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED";
    private final String USER_ID = "user_id";
    private final String USER_FNAME = "fname";
    private final String USER_EMAIL = "email";
    private final String USER_MOBILE = "mobile";
    private final String USER_PASSWORD = "password";
    private final String USER_LNAME = "lname";
    private final String APP_SETTING_CONTENT = "APP_SETTING_CONTENT";
    private final String first_run = "first_run";
    private String NotificationToken = "NotificationToken";
    private SharedPreferences sp;

    @Inject
    public MyPreferences(@ApplicationContext Context context) {
        // Only the preferences handle is kept, and every read and write below goes through it.
        this.sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }



    public void clear() {
        this.sp.edit().clear().apply();
    }
    private SharedPreferences.Editor getEditor() { return sp.edit(); }

    /**
     * Sets the login flag before storing the profile, and both use commit, so the writes finish
     * before this returns.
     */
    public void setUserProfile(String user) {
        setUserLogin(true);
        getEditor().putString(USER_PROFILE, user).commit();
    }

    /**
     * Returns nothing: it fills MyApp.USER from the stored JSON and defaults a missing gender to
     * "male"; if no profile is stored, MyApp.USER keeps its current value.
     */
    public void getUserProfile() {
        Gson gSon = new Gson();
        if (sp.contains(USER_PROFILE)) {
            MyApp.USER = gSon.fromJson(sp.getString(USER_PROFILE, ""), User.class);
            if (MyApp.USER != null) {
                if (MyApp.USER.getGender() == null) {
                    MyApp.USER.setGender("male");
                }
            }
        }
        // Runs on every call, even without a stored profile, so the topic subscription follows the
        // saved switch each time the login state is read.
        if (getNotificationEnabled()){
            FirebaseMessaging.getInstance().subscribeToTopic("androidArTopic-e9a4wwy59etoi7h");
        }else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("androidArTopic-e9a4wwy59etoi7h");
        }
    }

    public void setNotificationEnabled(boolean pushNotification) {
        getEditor().putBoolean(NOTIFICATION_ENABLED, pushNotification).commit();

    }

    public boolean getNotificationEnabled() {
        // Defaults to true, so notifications are on until the user turns them off.
        return sp.getBoolean(NOTIFICATION_ENABLED, true);
    }

    public void setAppSettingContent(StoreContent content) {
        final String appSettingJson = gson.toJson(content);
        getEditor().putString(APP_SETTING_CONTENT, appSettingJson).apply();
    }

    public StoreContent getAppSettingContent() {
        // Gson returns null for an empty string, so this gives null when no settings have been
        // saved.
        return gson.fromJson(sp.getString(APP_SETTING_CONTENT, ""), StoreContent.class);
    }

    public void setUserLogin(boolean isIn) {
        getEditor().putBoolean(IS_LOG_IN, isIn).commit();
    }

    public boolean isUserLogin() {
        // Called for its side effects on MyApp.USER and the topic subscription, not for the flag
        // itself.
        getUserProfile();
        return sp.getBoolean(IS_LOG_IN, false);
    }

    public void userLogout() {

        MyApp.USER = new User();
        setUserLogin(false);
        // In SharedPreferences, putting a null string removes the key, so getUserProfile then
        // skips parsing and leaves the fresh empty User in place.
        getEditor().putString(USER_PROFILE, null).commit();
    }

    public void addWithKey(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public String getWithKey(String key) {
        // A key that was never stored reads back as Language.ARABIC().
        return sp.getString(key, Language.ARABIC());
    }

    public void setCanShow(boolean show) {
        getEditor().putBoolean(first_run, show).apply();
    }

    public boolean isCanShow() {
        // Defaults to true, so the flag reads as showable until setCanShow(false) is saved.
        return sp.getBoolean(first_run, true);
    }

    public void setNotificationToken(String token) {
        getEditor().putString(this.NotificationToken, token).apply();
    }

    public String getNotificationToken() {
        return sp.getString(NotificationToken, null);
    }
}
