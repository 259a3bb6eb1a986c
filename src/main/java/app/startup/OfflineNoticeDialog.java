package app.startup;

import android.content.Context;

/**
 * The notice shown when the web API reports itself offline or in maintenance; it holds the
 * screen the notice is shown on (StartupNotificationFunction builds the dialog).
 */
public class OfflineNoticeDialog {
    public final Context context;

    public OfflineNoticeDialog(Context context) {
        this.context = context;
    }
}
