package core.app.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * "No thanks" of the app-rating prompt: the prompt is never shown again.
 */
public class RateNoThanksListener implements DialogInterface.OnClickListener {

    public final SharedPreferences.Editor editor;

    public RateNoThanksListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (editor != null) {
            editor.putBoolean("dontShowAgain", true);
            editor.apply();
        }
        dialog.dismiss();
    }
}
