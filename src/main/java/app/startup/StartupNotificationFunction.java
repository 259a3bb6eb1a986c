/*
 * Turns the app-notification response from the start-up chain into a stream of one login flag or
 * of nothing. It first records the time since the welcome page started under "and". An "online"
 * status checks Google Play services, registers the push token when they are available, and emits
 * whether a member is logged in; any other status shows a notice dialog with the server's offline
 * message and returns an empty stream, so later steps receive no item.
 */
package app.startup;

import android.app.AlertDialog;

import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppNotificationData;

import app.download.CrashLogger;
import app.widget.CollectionUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import helper.LoginHelper;

public class StartupNotificationFunction implements Function {

    public final WelcomePageActivity activity;

    public StartupNotificationFunction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        AppNotificationData notificationData = (AppNotificationData) o;

        activity.notificationDuration = System.currentTimeMillis() - activity.startTime;
        activity.logDuration("and", activity.notificationDuration);
        activity.notificationTrace.log(new StringBuilder("status: ")
                .append(notificationData.Status)
                .toString());

        Flowable<Boolean> runMemberLogin;

        // The match is exact and case-sensitive: "Online" takes the offline branch, and a null
        // status throws here, which RxJava passes on as an error.
        if (notificationData.Status.equals("online")) {
            checkPlayService();
            runMemberLogin = Flowable.just(AppContextHolder.instance
                    .getMemberManager()
                    .isLogin());
        } else {
            OfflineNoticeDialog noticeDialog = activity.offlineNoticeDialog;
            String offlineMessage = notificationData.OfflineMessage;
            // The dialog cannot be cancelled, so its OK button, handled by
            // OfflineNoticeClickListener, is the way the user closes it.
            new AlertDialog.Builder(noticeDialog.context)
                    .setMessage(offlineMessage)
                    .setPositiveButton(StringResources.ok, new OfflineNoticeClickListener(noticeDialog))
                    .setTitle(StringResources.notice)
                    .setCancelable(false)
                    .show();
            runMemberLogin = Flowable.empty();
        }

        return runMemberLogin;
    }

    /**
     * The two branches differ only in the last argument of registerPushToken: 1 when notifications
     * are enabled for the activity, 0 when not. When Play services are unavailable no token is
     * fetched; the status code is logged to the trace and a non-fatal exception is recorded
     * instead.
     */
    private void checkPlayService() {
        //檢查 Google play service
        if (CollectionUtils.isNotificationEnabled(activity)) {
            if (!CollectionUtils.isPlayServicesAvailable(AppContextHolder.context)) {
                int connectionResult = LoginHelper.getPlayServicesStatus(activity);
                activity.notificationTrace.log("connectionResult: " + connectionResult);
                activity.toString();
                CrashLogger.getInstance()
                        .recordException(new Exception("google play service too old"));
            } else {
                String gcm = FirebaseInstanceId.getInstance()
                        .getToken();
                WelcomePageActivity.registerPushToken(activity, gcm, 1);
            }
        } else {
            if (!CollectionUtils.isPlayServicesAvailable(AppContextHolder.context)) {
                int connectionResult = LoginHelper.getPlayServicesStatus(activity);
                activity.notificationTrace.log("connectionResult: " + connectionResult);
                activity.toString();
                CrashLogger.getInstance()
                        .recordException(new Exception("google play service too old"));
            } else {
                String gcm = FirebaseInstanceId.getInstance()
                        .getToken();
                WelcomePageActivity.registerPushToken(activity, gcm, 0);
            }
        }
    }
}
