package core.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * "Rate" of the app-rating prompt: never asks again and opens the app's store page (the market
 * app, else the store's web page).
 */
public class RatePositiveListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final SharedPreferences.Editor editor;

    public RatePositiveListener(Activity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is stored only when an editor was given; the store page opens either way.
        if (editor != null) {
            editor.putBoolean("dontShowAgain", true);
            editor.apply();
        }
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        dialog.dismiss();
    }
}
