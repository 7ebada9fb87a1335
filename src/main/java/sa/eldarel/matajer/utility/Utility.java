/*
 * Static helpers shared by screens: custom-layout toasts, number and date formatting, a small
 * arithmetic evaluator, keyboard and status-bar calls, image shrinking and Base64 encoding, and
 * intents for the dialer, WhatsApp, social profiles and the store listing. The formatters pass
 * Locale.ENGLISH, so their digits, separators and month names stay English after LanguageUtils
 * changes the default locale. The WhatsApp, profile and store helpers all go through openUrl.
 */
package sa.eldarel.matajer.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.CustomLayoutBinding;
import sa.eldarel.matajer.databinding.CustomLayoutSuccessBinding;

public class Utility {

    /**
     * Shows a toast with a custom view, not a dialog. This one stays up for Toast.LENGTH_LONG, and
     * showSuccsesDialog uses its own layout for LENGTH_SHORT.
     */
    public static void showAlertDialog(Context context, String message) {
        CustomLayoutBinding binding = CustomLayoutBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(message);
        showToast(context, binding.getRoot(), Toast.LENGTH_LONG);
    }

    public static void showSuccsesDialog(Context context, String message) {
        CustomLayoutSuccessBinding binding = CustomLayoutSuccessBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(message);
        showToast(context, binding.getRoot(), Toast.LENGTH_SHORT);
    }

    private static void showToast(Context context, View view, int duration) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }

    public static String formatDecimal(String number) {
        return formatDecimal(Double.parseDouble(number));
    }

    public static String formatDecimal(double number) {
        // Shows at most two decimals and drops trailing zeros: 3.14159 gives "3.14", 2.50 gives
        // "2.5" and 2.0 gives "2".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(number);
    }

    // evaluates + - * / (with precedence) over the numbers of the equation
    public static String calculateEquation(String equation) {
        // Each match is an optional operator followed by a number. The first number has no
        // operator, so it takes the default branch, and find() passes over any characters that fit
        // neither part.
        Matcher m = Pattern.compile("([-+*/]?)\\s*([\\d.]+(?:E-?\\d+)?)").matcher(equation);
        // total holds finished terms, while term holds the product still being built, which is how
        // * and / bind tighter. Tracing 2+3*4-6/2 gives term 2, then total 2 and term 3, then term
        // 12, then total 14 and term -6, then term -3, and the result is "11.0".
        double total = 0, term = 0;
        while (m.find()) {
            double value = Double.parseDouble(m.group(2));
            switch (m.group(1)) {
                case "*":
                    term *= value;
                    break;
                case "/":
                    term /= value;
                    break;
                case "-":
                    total += term;
                    term = -value;
                    break;
                default:
                    total += term;
                    term = value;
            }
        }
        // String.valueOf keeps a decimal part on whole results, as in "11.0", and text with no
        // number gives "0.0".
        return String.valueOf(total + term);
    }

    public static String formatStringDate(String date, String format) {
        try {
            // Only the leading yyyy-MM-dd part has to parse. Text that fails to parse is returned
            // unchanged.
            return new SimpleDateFormat(format, Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, so 10dp at density 2.75 gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void closeKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token usually comes from the focused view's getWindowToken(). Flag 0 hides the
        // keyboard even when the user opened it directly.
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void changeStatusBarColor(int color, Activity activity) {
        // color is looked up as a resource id, not used as a colour value.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    // scales the picked image down and writes it as jpeg into the cache; returns the new file's path
    public static String resizeAndCompressImageBeforeSend(Context context, String filePath, String fileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most 1024. A 4000x3000
        // image stops at 4 and decodes to about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    public static String encodeFileToBase64Binary(String path) throws IOException {
        File file = new File(path);
        // One buffer the size of the file, which readFully fills completely. NO_WRAP gives a
        // single line with no line breaks.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static void makeCall(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call, so
        // no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void opentWhatsapp(Context context, String phone) {
        try {
            // Any app that handles the link can take it. The no_whatsapp message appears only when
            // no app does.
            openUrl(context, "https://api.whatsapp.com/send?phone=" + phone);
        } catch (ActivityNotFoundException e) {
            showAlertDialog(context, context.getString(R.string.no_whatsapp));
        }
    }

    public static void newfbProfileIntent(Context context, String account) {
        openProfile(context, "https://www.facebook.com/", account);
    }

    public static void newtwitterProfileIntent(Context context, String account) {
        openProfile(context, "https://twitter.com/", account);
    }

    public static void newInstagramProfileIntent(Context context, String account) {
        openProfile(context, "https://www.instagram.com/", account);
    }

    public static void newSnapchatProfile(Context context, String account) {
        openProfile(context, "https://www.snapchat.com/add/", account);
    }

    public static void openTikTokProfile(Context context, String account) {
        openProfile(context, "https://www.tiktok.com/@", account);
    }

    public static void openInPlayStore(Context context) {
        try {
            // The market: scheme goes to a store app, and without one the same listing opens as a
            // web page.
            openUrl(context, "market://details?id=" + context.getPackageName());
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    // the store keeps either the profile's link or the bare account name
    private static void openProfile(Context context, String site, String account) {
        // Any value starting with http, https included, is used as the whole link. Otherwise the
        // site prefix goes in front of it, so for TikTok the account "shop" follows the "@".
        openUrl(context, account.startsWith("http") ? account : site + account);
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
