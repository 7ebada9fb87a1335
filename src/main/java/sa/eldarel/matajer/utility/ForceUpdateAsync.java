/*
 * Fetches the app's store page on a background thread and pulls a version string out of it. Back
 * on the main thread, it offers an update when that string differs from the version passed in. A
 * null result means no version was found, and then no dialog is shown. With forceUpdate, the
 * dialog can't be cancelled and has no later button.
 */
package sa.eldarel.matajer.utility;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sa.eldarel.matajer.R;

// asks for an update when Google Play offers a version other than the installed one
public class ForceUpdateAsync extends AsyncTask<String, Void, String> {

    // Google Play's page of an app; the system property "matajer.play.details" points it at another server
    private static final String PLAY_DETAILS = System.getProperty("matajer.play.details", "https://play.google.com/store/apps/details?hl=en&id=");

    private final String currentVersion;
    private final boolean forceUpdate;
    private final Activity activity;

    public ForceUpdateAsync(String currentVersion, boolean forceUpdate, Activity activity) {
        this.currentVersion = currentVersion;
        this.forceUpdate = forceUpdate;
        this.activity = activity;
    }

    // the version on Google Play's page of the app, null when it can't be read
    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    PLAY_DETAILS + activity.getPackageName()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // The \A delimiter makes next() return the whole page as one token. An empty page
            // throws NoSuchElementException, which is caught below as a RuntimeException.
            try (InputStream in = connection.getInputStream(); Scanner page = new Scanner(in, "UTF-8")) {
                // Takes the first dotted number quoted inside [[["..."]], so [[["2.3.1"]] gives
                // 2.3.1. A number with no dot does not match.
                Matcher m = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]").matcher(page.useDelimiter("\\A").next());
                return m.find() ? m.group(1) : null;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        // Compares plain strings, not version order, so any difference shows the dialog. The
        // isFinishing check keeps the dialog off a window that is closing.
        if (latestVersion == null || currentVersion.equals(latestVersion) || activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_available_title)
                .setMessage(R.string.update_available_msg)
                .setCancelable(!forceUpdate)
                .setPositiveButton(R.string.update_now, (dialog, which) -> Utility.openInPlayStore(activity));
        if (!forceUpdate)
            builder.setNegativeButton(R.string.update_later, null);
        builder.show();
    }
}
