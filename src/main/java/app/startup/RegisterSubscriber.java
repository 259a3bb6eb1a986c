/*
 * Handles the device-registration response at welcome-page startup. Every response first records
 * the "gcmr" timing and stamps the current time as the register date. On return code API0001 it
 * stores the returned uAUTH cookie and GUID, tracks first-open events, saves any pending push
 * token, reloads the shared cookie, sets registered and continues startup. A null response, any
 * other code, or an error is reported and logged, the loading view is dismissed and finishStartup
 * is called.
 */
package app.startup;

import android.content.SharedPreferences;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

import app.analytics.EventTracker;
import app.rx.observers.ApiSubscriber;
import app.startup.core.storage.cookie.CookieStorage;
import app.download.CrashLogger;
import app.widget.CollectionUtils;
import helper.LoginHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterSubscriber extends ApiSubscriber {

    public final WelcomePageActivity activity;
    public final String pendingLink;

    public RegisterSubscriber(WelcomePageActivity activity, String pendingLink) {
        this.activity = activity;
        this.pendingLink = pendingLink;
    }

    @Override
    public void onError(Throwable e) {
        LoginHelper.logError(e);
        activity.loadingView.log(new StringBuilder("onError, throwable: ")
                .append(e.getMessage()).toString());
        activity.loadingView.dismiss();
        activity.finishStartup();
    }

    @Override
    public void onNext(Object response) {
        ReturnCode item = (ReturnCode) response;
        activity.gcmRegisterTime = System.currentTimeMillis() - activity.startTime;
        activity.logTiming("gcmr", activity.gcmRegisterTime);

        // The register date is written before the return code is checked, so a failed registration
        // still overwrites it.
        RegisterDateStore registerDateStore = RegisterDateStore.getInstance();
        // Uses the same date-format resource that RegisterDateStore parses with, so the stored
        // string can be read back.
        SimpleDateFormat format = new SimpleDateFormat(AppContextHolder.getAppContext().getString(SearchStrings.date_format_yyyy_mm_dd_hh_mm));
        Date date = new Date();
        SharedPreferences.Editor dateEditor = registerDateStore.prefs.edit();
        dateEditor.putString("appRegisterDate", format.format(date));
        dateEditor.commit();
        if (item != null && "API0001".equals(item.ReturnCode)) {
            final CookieStorage cookieStore = CookieStorage.getInstance(activity);
            // uAUTH goes into CookieStorage's preferences under its own key, separate from the
            // AUTH value that getAccessToken reads.
            cookieStore.preferences.edit().putString("com.torlanix.cookie.uauth", item.uAUTH).commit();
            AppPreferences preferences = new AppPreferences();
            if (preferences.prefs == null) {
                preferences.initPreferences();
            }
            SharedPreferences.Editor guidEditor = preferences.prefs.edit();
            // item.Data becomes the GUID read by AppPreferences.getGuid and by push-token
            // registration.
            guidEditor.putString("com.torlanix.app.guid", item.Data);
            guidEditor.commit();
            EventTracker.trackSessionProperty(activity.getString(app.startup.SearchStrings.ga_category_app_open), activity.getString(app.startup.SearchStrings.ga_action_first_open));
            EventTracker.trackAppOpen(activity.getString(app.startup.SearchStrings.fa_first_open));
            // A null or empty pendingLink saves nothing. The token key then stays absent, so
            // GcmTokenRegistrationCallbacks attempts registration on a later resume.
            if (pendingLink != null && !pendingLink.isEmpty()) {
                preferences.saveGcmToken(pendingLink);
            }
            // reload the cookie sent with API requests
            AppContextHolder.instance.cookie = CollectionUtils.loadCookie(AppContextHolder.application);
            activity.registered = true;
            activity.loadingView.complete();
            activity.continueStartup();
        } else {
            // Both failure cases end the same way; only the reported message differs.
            if (item != null) {
                CrashLogger.getInstance().recordException2(
                        new Exception(new StringBuilder("onRequestFinished register error, ReturnCode: ")
                                .append(item.ReturnCode)
                                .append(", msg: ")
                                .append(item.Message)
                                .toString()));
                activity.loadingView.log(new StringBuilder("onRequestFinished register error, ReturnCode: ")
                        .append(item.ReturnCode)
                        .append(", msg: ")
                        .append(item.Message).toString());
            } else {
                CrashLogger.getInstance().recordException2(
                        new Exception("onRequestFinished register error, item is null"));
                activity.loadingView.log("onRequestFinished register error, item is null");
            }
            activity.loadingView.dismiss();
            activity.finishStartup();
        }
    }
}
