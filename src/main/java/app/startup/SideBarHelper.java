package app.startup;

import android.app.Activity;
import android.content.Context;

/** The main screen's dialog host: the activity its shop notices show on and close. */
public class SideBarHelper {
    public final Context context;

    public SideBarHelper(Context context) {
        this.context = context;
    }

    /** Closes the host activity (and with it the app's task root). */
    public void finish() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
