/*
 * Registers the device's push token with the server from activity resumes until a token has been
 * saved. On each resume it checks that no token is stored and that Play Services is available. It
 * then gathers the GUID, the Firebase token, the device key and the app version, and calls the
 * registration API only if the first three are non-empty. On return code API0001 it saves the
 * token and unregisters the callbacks object held in app.gcmTokenCallbacks. An error or any other
 * code leaves things unchanged, so the next resume tries again.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.analytics.ImageLoaderConfig;
import app.config.AppSettings;
import app.rx.observers.ApiSubscriber;
import app.widget.CollectionUtils;
import helper.LoginHelper;

public class GcmTokenRegistrationCallbacks implements Application.ActivityLifecycleCallbacks {

    public final AppContextHolder app;

    public GcmTokenRegistrationCallbacks(AppContextHolder app) {
        this.app = app;
    }



    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        AppPreferences cred = new AppPreferences();
        String guid = cred.getGuid();
        if (cred.prefs == null) {
            cred.initPreferences();
        }
        // The presence of the token key, not its value, is what marks registration as done.
        if (!cred.prefs.contains("com.torlanix.gcm.token")
                && CollectionUtils.isPlayServicesAvailable(AppContextHolder.application)) {
            final String token = FirebaseInstanceId.getInstance().getToken();

            final String device = ImageLoaderConfig.getInstance().getDeviceKey();
            // The fourth argument passed to registerGcmToken is this app version string.
            String advertisingId = AppSettings.instance.getAppVersion();
            // A null or empty GUID, token or device key skips the call without any logging; a
            // later resume retries.
            if (guid != null && !guid.isEmpty() && token != null && !token.isEmpty() && device != null && !device.isEmpty()) {
                TorlaNixApiClient.registerGcmToken(guid, token, device, advertisingId)
                        .subscribeWith(new ApiSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                LoginHelper.logError(e);
                            }

                            @Override
                            public void onNext(Object response) {
                                ReturnCode item = (ReturnCode) response;
                                // Assumes ReturnCode is non-null, since equals is called on it.
                                if (item.ReturnCode.equals("API0001")) {
                                    new AppPreferences().saveGcmToken(token);
                                    // Once unregistered, resumes no longer reach this method. The
                                    // saved token alone would also skip further calls through the
                                    // contains check above.
                                    AppContextHolder.application.unregisterActivityLifecycleCallbacks(app.gcmTokenCallbacks);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }
}
