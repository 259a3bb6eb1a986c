package app.startup;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the offline notice: start-up has stopped, so the screen the notice is shown on closes.
 */
public class OfflineNoticeClickListener implements DialogInterface.OnClickListener {
    public final OfflineNoticeDialog noticeDialog;

    public OfflineNoticeClickListener(OfflineNoticeDialog noticeDialog) {
        this.noticeDialog = noticeDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (noticeDialog.context instanceof Activity) {
            ((Activity) noticeDialog.context).finish();
        }
    }
}
