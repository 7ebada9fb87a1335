/*
 * Robolectric tests of the account screens and calls, run against the store that TestApp.store()
 * sets up before each test. Most tests first sign up a new user with a random mobile and save its
 * profile through MyPreferences so that MyApp.USER carries its token. They then drive a fragment
 * hosted in a bare BaseActivity, or call WebServiceFunctions directly. Asynchronous answers are
 * awaited through TestApp.waitFor. call() waits for a listener result and parses it as JSON, and
 * waitForAnswer() waits for a fragment's progress dialog to close.
 */
package sa.eldarel.matajer.account;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Random;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.BaseActivity;
import sa.eldarel.matajer.fragments.AccountTabFragments.ChangePasswordFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.MyProfileFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav5_AccountFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.BottomSheetValue;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.models.User.UserFcmToken;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.webConnection.UserLogout;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    // hosts the screen under test, as OnePageActivity and MainActivity do
    public static class Host extends BaseActivity {
    }

    private Application app;
    private MyPreferences prefs;
    /**
     * The mobile of the user that signUp created last, used to log in again with it.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestApp.store();
        app = RuntimeEnvironment.getApplication();
        prefs = new MyPreferences(app);
        // Fetches the store contents and keeps their items object as the app setting content
        // before each test runs.
        JSONObject contents = call(l -> WebServiceFunctions.getStoreContents(app, l));
        prefs.setAppSettingContent(new Gson().fromJson(contents.getJSONObject("items").toString(), StoreContent.class));
    }

    @Test
    public void storeAnswer401LogsTheUserOut() throws Exception {
        signUp("secret123");
        // EventBus.getDefault() is shared across tests, so a sticky event left by an earlier call
        // is cleared first; the assertion below then sees only this call's effect.
        EventBus.getDefault().removeStickyEvent(UserLogout.class);
        call(l -> WebServiceFunctions.updateProfile(app, new User(), l));
        assertNull(EventBus.getDefault().getStickyEvent(UserLogout.class));

        // Swaps in a profile with a token the store does not know, and getUserProfile reloads it,
        // as signUp does, so the next call sends it.
        prefs.setUserProfile("{\"name\":\"Old session\",\"api_token\":\"expired\"}");
        prefs.getUserProfile();
        JSONObject answer = call(l -> WebServiceFunctions.updateProfile(app, new User(), l));
        assertEquals(401, answer.getInt("status_code"));
        assertNotNull(EventBus.getDefault().getStickyEvent(UserLogout.class));
    }

    @Test
    public void profileUpdateSavesWhatTheStoreAccepts() throws Exception {
        signUp("secret123");
        MyProfileFragment fragment = show(new MyProfileFragment());

        // The seeded customer already holds this e-mail, so the store refuses it, the refusal is
        // toasted, and the local user keeps no e-mail.
        edit(fragment, MyProfileFragment.UPDATE_TYPE_EMAIL, "sara@shop.example");
        assertEquals("This e-mail is already used by another account", lastToast());
        assertNull(MyApp.USER.getEmail());

        edit(fragment, "FNAME", "Nora Saleh");
        assertEquals("Nora Saleh", MyApp.USER.getFirstName());
        assertEquals("Nora Saleh", text(fragment, R.id.lbl_fname));

        String newMobile = newMobile();
        edit(fragment, MyProfileFragment.UPDATE_TYPE_MOBILE, newMobile);
        assertEquals(newMobile, MyApp.USER.getMobile());
        // The label shows the saved number with the +966 prefix, e.g. 512345678 shows as
        // +966512345678.
        assertEquals("+966" + newMobile, text(fragment, R.id.lbl_mobile));

        // Opens the date picker and accepts its preselected date, which the assertion below
        // expects to be today.
        fragment.getView().findViewById(R.id.layout_DOB).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        waitForAnswer(fragment);
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based and the expected format has no zero padding, so MONTH 2
        // and day 5 give "<year>-3-5".
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        assertEquals(date, MyApp.USER.getBirthday());
    }

    @Test
    public void changePasswordChecksBeforeAndAtTheStore() throws Exception {
        signUp("secret123");
        ChangePasswordFragment fragment = show(new ChangePasswordFragment());

        // Mismatched new passwords are caught before any request: no progress dialog was ever
        // created, and only the reseterr4 message is toasted.
        changePassword(fragment, "secret123", "newpass1", "newpass2");
        assertNull(fragment.progressDialog);
        assertEquals(fragment.getString(R.string.reseterr4), lastToast());

        // Matching new passwords with a wrong current one do reach the store, which refuses them.
        changePassword(fragment, "wrong-one", "newpass1", "newpass1");
        waitForAnswer(fragment);
        assertTrue(lastToast().startsWith("The current password is not correct"));

        // After a successful change, logging in with the new password shows the store kept it; the
        // mobile goes in the e-mail field.
        changePassword(fragment, "secret123", "newpass1", "newpass1");
        waitForAnswer(fragment);
        User user = new User();
        user.setEmail(mobile);
        user.setPassword("newpass1");
        user.setCountryID(1);
        user.setUserFcmToken(new UserFcmToken(""));
        assertTrue(call(l -> WebServiceFunctions.Login(app, user, l)).getBoolean("status"));
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        signUp("secret123");
        // Keeps the token so that, after logout, the test can show the store no longer accepts it.
        String token = MyApp.USER.getApiToken();
        Nav5_AccountFragment fragment = show(new Nav5_AccountFragment());

        fragment.getView().findViewById(R.id.layout_logout).performClick();
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.lbl_ok).performClick();
        // Logout finishes asynchronously, so the test waits until the preferences report no
        // logged-in user.
        TestApp.waitFor(() -> !prefs.isUserLogin());
        assertNull(MyApp.USER.getApiToken());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.layout_sign_in).getVisibility());

        // Puts the old token back locally; the store's 401 then shows the logout revoked it on the
        // store's side too.
        prefs.setUserProfile("{\"api_token\":\"" + token + "\"}");
        prefs.getUserProfile();
        assertEquals(401, call(l -> WebServiceFunctions.updateProfile(app, new User(), l)).getInt("status_code"));
    }

    private <T extends Fragment> T show(T fragment) {
        // setup() takes the host through create, start and resume, and commitNow adds the fragment
        // at once, so its view exists when this returns.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Posts a BottomSheetValue on the default EventBus, the event the profile fragment reacts to,
     * with the new value in selectedItemEn and country 1, then waits for the store round trip.
     */
    private void edit(MyProfileFragment fragment, String type, String value) {
        BottomSheetValue edit = new BottomSheetValue();
        edit.setType(type);
        edit.setSelectedItemEn(value);
        edit.setCountryID(1);
        EventBus.getDefault().post(edit);
        waitForAnswer(fragment);
    }

    private void changePassword(ChangePasswordFragment fragment, String last, String password, String confirm) {
        ((TextView) fragment.getView().findViewById(R.id.txt_last_password)).setText(last);
        ((TextView) fragment.getView().findViewById(R.id.txt_new_password)).setText(password);
        ((TextView) fragment.getView().findViewById(R.id.txt_confirm_new_password)).setText(confirm);
        fragment.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after the looper ran
    }

    private static void waitForAnswer(MyCallBackBasicFragment fragment) {
        // Reads progressDialog once, so this must be called after the action that shows the
        // dialog; a null dialog would make the wait throw.
        Dialog progress = fragment.progressDialog;
        TestApp.waitFor(() -> !progress.isShowing());
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        // Reads the R.id.text view inside the latest toast's own view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    // Signs up a new user with a fresh mobile number and keeps the profile as the app does
    private void signUp(String password) throws Exception {
        mobile = newMobile();
        User user = new User();
        user.setFirstName("Test User");
        user.setMobile(mobile);
        user.setPassword(password);
        user.setCountryID(1);
        user.setOperationType("email_mobile");
        user.setUserFcmToken(new UserFcmToken(""));
        // The register answer's items object is the profile JSON, stored unchanged.
        JSONObject answer = call(l -> WebServiceFunctions.Register(app, user, l));
        prefs.setUserProfile(answer.getJSONObject("items").toString());
        prefs.getUserProfile();
        // A non-empty token shows the saved profile reached MyApp.USER.
        assertFalse(MyApp.USER.getApiToken().isEmpty());
    }

    private static String newMobile() {
        // The result is always 9 digits starting with 5. 10000000 plus 0..89999998 spans
        // 10000000..99999998, so a draw of 42 gives 510000042.
        return "5" + (10000000 + new Random().nextInt(89999999));
    }

    private static JSONObject call(Consumer<OnFetchDataListener> request) throws Exception {
        // A one-element array lets the anonymous listener store a result that the waiting lambda
        // and the return statement can read.
        String[] answer = new String[1];
        request.accept(new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFail(String error) {
                // A failure message also ends the wait, but new JSONObject then throws unless the
                // message is itself JSON.
                answer[0] = error;
            }
        });
        TestApp.waitFor(() -> answer[0] != null);
        return new JSONObject(answer[0]);
    }
}
