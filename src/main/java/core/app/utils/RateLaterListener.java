package core.app.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * "Later" of the app-rating prompt: the counting goes on, so the prompt comes back on the next
 * product page.
 */
public class RateLaterListener implements DialogInterface.OnClickListener {

    public final SharedPreferences.Editor editor;

    public RateLaterListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
