package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Small screen helpers: toasts, alerts, the screen width, debug log lines and image URL forms.
 */
public final class ScreenUtils {

    private static final String TAG = "ScreenUtils";

    private ScreenUtils() {
    }

    /** A short toast; nothing when there is no context or no text. */
    public static void showToast(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A short notice after an action succeeded. */
    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    /** The selling-quantity limit notice; kept on screen longer so the number can be read. */
    public static void showQtyToast(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** A failed request's notice. */
    public static void showErrorToast(Context context, CharSequence text) {
        showToast(context, text);
    }

    /** A dialog with the message and one OK button that closes it. */
    public static void showAlert(Context context, CharSequence message) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A debug line in logcat. */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Mends an image URL that got a second scheme in front ("https:" + "https://host/a.png") and
     * blanks inside it, so it can be loaded.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        String rest = stripScheme(result);
        while (!rest.equals(result) && !stripScheme(rest).equals(rest)) {
            result = rest;
            rest = stripScheme(result);
        }
        return result.replace(" ", "%20");
    }

    /**
     * The picture's full URL without its scheme ("//host/a.png"), for callers that put "https:"
     * in front before loading; "" when there is none.
     */
    public static String replaceToFullImage(String fullUrl) {
        if (fullUrl == null) {
            return "";
        }
        return stripScheme(fullUrl.trim());
    }

    private static String stripScheme(String url) {
        if (url.regionMatches(true, 0, "https:", 0, 6)) {
            return url.substring(6);
        }
        if (url.regionMatches(true, 0, "http:", 0, 5)) {
            return url.substring(5);
        }
        return url;
    }
}
