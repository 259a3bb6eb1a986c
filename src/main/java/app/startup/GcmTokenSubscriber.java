/*
 * Handles the push-token registration response during welcome-page startup and records the "gcmu"
 * timing. On return code API0001 it saves the token it was built with, sets registered, completes
 * the loading view and continues startup. Any other code, or an error, is logged, the loading view
 * is dismissed and finishStartup is called instead.
 */
package app.startup;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

import app.rx.observers.ApiSubscriber;
import app.download.CrashLogger;
import app.util.DeviceInfo;
import helper.LoginHelper;

public class GcmTokenSubscriber extends ApiSubscriber {

    public final WelcomePageActivity activity;
    public final String token;

    public GcmTokenSubscriber(WelcomePageActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onError(Throwable e) {
        LoginHelper.logError(e);
        activity.loadingView.log(new StringBuilder("onError, throwable: ")
                .append(e.getMessage())
                .toString());
        activity.loadingView.dismiss();
        activity.finishStartup();
    }

    @Override
    public void onNext(Object response) {
        ReturnCode item = (ReturnCode) response;
        activity.gcmUnregisterTime = System.currentTimeMillis() - activity.startTime;
        activity.logTiming("gcmu", activity.gcmUnregisterTime);

        final String returnCode = item.ReturnCode;
        // Assumes ReturnCode is non-null; a null code would throw here rather than reach the
        // failure branch.
        if (returnCode.equals("API0001")) {
            new AppPreferences().saveGcmToken(token);
            activity.registered = true;
            activity.loadingView.complete();
            activity.continueStartup();
        } else {
            // The whole response is serialized to JSON for the loading log, so the message and
            // other fields are visible alongside the code.
            activity.loadingView.log(new StringBuilder("result: ")
                    .append(DeviceInfo.INSTANCE.getGson().toJson(item, ReturnCode.class))
                    .toString());
            // The non-API0001 code is also reported to the crash logger as a recorded exception
            // carrying the code in its message.
            CrashLogger.getInstance().recordException2(
                    new Exception("logGetGCMTokenReturnCodeNotApi0001Exception, returnCode: " + returnCode));
            activity.loadingView.dismiss();
            activity.finishStartup();
        }
    }
}
