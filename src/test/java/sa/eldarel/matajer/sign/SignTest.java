/*
 * Robolectric tests of SignActivity covering sign-in by email and by mobile, sign-in by SMS code,
 * and sign-up. Before each test the store settings are fetched through WebServiceFunctions, waited
 * for and saved in MyPreferences; then the signed-in user is cleared and a new activity is set up.
 * press clears earlier toasts, clicks, runs the main looper and gives the toast's text or null.
 * Tests compare that text with the activity's own strings, which shows which rule the form hit.
 * Steps that reach the store are followed by TestApp.settle before their result is read.
 */
package sa.eldarel.matajer.sign;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.SignActivity;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * Replaced whenever openSignIn runs, so the SMS test gets a screen built from the changed
     * settings.
     */
    private Activity activity;

    // the store settings loaded as the splash screen does, nobody signed in, the sign-in screen open
    @Before
    public void openSignIn() {
        TestApp.store();
        // A one-element array lets the anonymous listener hand the result back to this method.
        String[] settings = new String[1];
        WebServiceFunctions.getStoreContents(RuntimeEnvironment.getApplication(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                settings[0] = result;
            }

            @Override
            public void onFail(String error) {
                throw new AssertionError(error);
            }
        });
        // Blocks until onSuccess has stored the reply.
        TestApp.waitFor(() -> settings[0] != null);
        try {
            // The items object is saved as the app setting content before the activity is built,
            // so the screen starts with these settings.
            new MyPreferences(RuntimeEnvironment.getApplication()).setAppSettingContent(new Gson().fromJson(
                    new JSONObject(settings[0]).getJSONObject("items").toString(), StoreContent.class));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Cleared so the screen starts signed out and a refused sign-in can be checked with
        // assertNull.
        MyApp.USER = null;
        activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        TestApp.settle();
    }

    @Test
    public void signInChecksItsFieldsAndRefusesAWrongPassword() {
        // The fields are checked in this order: an empty email, then a malformed one, then a
        // missing password.
        assertEquals(alert(R.string.signuperr3), press(R.id.button));
        type(R.id.editEmailAddress, "sara@shop");
        assertEquals(alert(R.string.signuperr4), press(R.id.button));
        type(R.id.editEmailAddress, "sara@shop.example");
        assertEquals(alert(R.string.reseterr2), press(R.id.button));

        type(R.id.edit_password, "wrong-password");
        // press runs only what is already queued. The store's reply comes later, hence settle
        // before the check.
        press(R.id.button);
        TestApp.settle();
        assertEquals("The login details are incorrect", lastAlert());
        assertNull(MyApp.USER);
        // A refused sign-in keeps the screen open; a good one finishes it.
        assertFalse(activity.isFinishing());

        type(R.id.edit_password, "secret123");
        press(R.id.button);
        TestApp.settle();
        assertEquals("sara@shop.example", MyApp.USER.getEmail());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInByMobileChecksTheNumberLength() {
        press(R.id.radioMobile);
        assertEquals(alert(R.string.signuperr5), press(R.id.button));
        type(R.id.editPhone, "50000");
        // Five digits are refused with the message asking for 9. The nine-digit number in the SMS
        // test passes this check.
        assertEquals(activity.getString(R.string.signuperr9, "9"), press(R.id.button));
    }

    // with the store's SMS login a new mobile number gets a code, then completes the profile
    @Test
    public void smsSignInVerifiesTheCodeThenCompletesTheProfile() {
        JsonObject state = TestApp.store().state();
        // Turned on in the store's state before openSignIn runs again, and turned off in finally
        // even when an assertion fails.
        state.getAsJsonObject("store").addProperty("have_sms_login", 1);
        try {
            // The activity from the setup method was built with the old settings, so the settings
            // are fetched again and a new screen is opened.
            openSignIn();
            press(R.id.radioMobile);
            type(R.id.editPhone, "598765432");
            press(R.id.button);
            TestApp.settle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.pinView).getVisibility());
            type(R.id.edit_code, "0000");
            press(R.id.button);
            TestApp.settle();
            assertEquals("The verification code is not correct", lastAlert());
            // The code the store issued for this number is read from its state, so only the
            // earlier 0000 is wrong.
            type(R.id.edit_code, state.getAsJsonObject("codes").get("1:598765432").getAsString());
            press(R.id.button);
            TestApp.settle();
            // The number is new, so after the code the name view asks for the profile before
            // sign-in completes.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.nameView).getVisibility());
            type(R.id.edit_name, "Huda Ali");
            press(R.id.button);
            TestApp.settle();
            assertEquals("Huda Ali", MyApp.USER.getFirstName());
            assertEquals("598765432", MyApp.USER.getMobile());
        } finally {
            state.getAsJsonObject("store").addProperty("have_sms_login", 0);
        }
    }

    @Test
    public void signUpChecksItsFieldsThenRegisters() {
        press(R.id.lbl_SignUp);
        // Sign-up checks an empty name first, then a one-word name, then the email, then the
        // phone's length: 4 digits here, against the 9 required.
        assertEquals(alert(R.string.signuperr1), press(R.id.btn_signUp));
        type(R.id.edit_name, "Omar");
        assertEquals(alert(R.string.name_error), press(R.id.btn_signUp));
        type(R.id.edit_name, "Omar Saleh");
        assertEquals(alert(R.string.signuperr3), press(R.id.btn_signUp));
        type(R.id.editEmailAddress, "omar@mail.example");
        type(R.id.editPhone, "5123");
        assertEquals(activity.getString(R.string.signuperr9, "9"), press(R.id.btn_signUp));

        type(R.id.editPhone, "512345678");
        type(R.id.edit_password, "omar-pass");
        press(R.id.btn_signUp);
        TestApp.settle();
        assertEquals("omar@mail.example", MyApp.USER.getEmail());
        assertTrue(activity.isFinishing());
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    // clicks and gives the alert it showed
    private String press(int id) {
        // Without the reset, a click that shows no toast would return the previous toast's text.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : lastAlert();
    }

    private String alert(int res) {
        return activity.getString(res);
    }

    private static String lastAlert() {
        // Reads the text from R.id.text in the app's own toast view. This throws if no toast was
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
