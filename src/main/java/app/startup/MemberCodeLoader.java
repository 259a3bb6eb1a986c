/*
 * Fetches the VIP member data and saves the member code it carries into the app preferences, then
 * starts the event trackers. The request is sent when run() is called and answered through the
 * anonymous ApiSubscriber; a failure is logged and the welcome page's loading indicator hidden.
 */
package app.startup;

import android.content.SharedPreferences;
import android.view.View;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;
import app.config.feature.FeatureType;
import helper.LoginHelper;
import app.rx.observers.ApiSubscriber;
import app.analytics.EventTracker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MemberCodeLoader implements Runnable {
    public final WelcomePageActivity activity;

    public MemberCodeLoader(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The request is sized by the configured maximum item count and told whether the
        // LocationMember feature is on.
        Disposable disposable = TorlaNixApiClient.getVipMemberData(
                AppSettings.instance.getMaxItemCount(),
                AppSettings.instance.isFeatureEnabled(FeatureType.LocationMember))
                .subscribeWith(
                new ApiSubscriber() {
                    @Override
                    public void onNext(Object apiReturnCode) {
                        VipMemberDataRoot data = (VipMemberDataRoot) apiReturnCode;
                        if (data == null) {
                            return;
                        }
                        // Only return codes API0001 and API0003 count as success; any other code,
                        // or a null payload, leaves the stored member code as it was.
                        if (!"API0001".equals(data.getReturnCode()) && !"API0003"
                                .equals(data.getReturnCode())) {
                            return;
                        }
                        AppPreferences prefs = new AppPreferences();
                        String memberCode = data.getDatum().getMemberCode();
                        // With no backing store yet, the preferences are set up first; edit()
                        // below would otherwise be called on null.
                        if (prefs.prefs == null) {
                            prefs.initPreferences();
                        }
                        SharedPreferences.Editor editor = prefs.prefs.edit();
                        editor.putString("com.login.member.member.code", memberCode);
                        editor.commit();
                        EventTracker.initTrackers(activity.getApplication());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginHelper.logError(e);
                        // The offline view may not exist yet, so the loading indicator is hidden
                        // only when it does.
                        if (activity.offlineView != null) {
                            activity.offlineView.loadingView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        new CompositeDisposable().add(disposable);
    }
}
