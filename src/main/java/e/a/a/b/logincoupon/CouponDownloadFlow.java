/*
 * Runs the work that follows a successful login. It saves the login version, notifies the activity
 * presenter and shows a success toast, then starts a registration flow and records an analytics
 * event according to the login type. It then fires six member and coupon requests in parallel, and
 * Flowable.zip hands one result from each to LoginCouponCombiner, which applies them. A failure in
 * any request other than the favorite list skips the combiner and goes to handleApiError, which
 * logs it and reloads counts. The navigator in AppContextHolder is looked up afresh at each use,
 * and a null navigator skips only that step.
 */
package e.a.a.b.logincoupon;

import android.content.Context;
import android.widget.Toast;

import com.apollographql.apollo.api.Response;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoResponse;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoResponse;
import com.torlanix.graphql.api.FavoriteListQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;
import app.core.common.config.feature.FeatureKey;
import app.cache.CountRepository;
import app.download.CrashLogger;
import app.login.AppNavigatorImpl;
import app.login.LoginResultEvent;
import app.login.R;
import app.login.manager.AppContextHolder;
import app.login.loading.LoadingView;
import app.login.model2.LoginType;
import app.analytics.EventTracker;
import app.rx.observers.CompositeDisposableHelper;
import app.startup.AppPreferences;
import app.startup.SearchStrings;
import app.ui.navigation.NavigationHelper;
import app.util.Helpers;
import vip.member.RegistrationSettings;
import app.social.login.SocialLoginHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class CouponDownloadFlow {
    /**
     * Member whose data, favorites, display settings and first-download coupons are requested;
     * also used to build the fallback favorite response.
     */
    public int memberId;
    /**
     * Used for strings, toasts and preferences, and cast to Activity by LoginCouponCombiner in its
     * routing branches, so it must be an Activity there.
     */
    public Context context;
    /**
     * Receives the zipped subscription so its owner can dispose the pending requests together with
     * its other subscriptions.
     */
    public CompositeDisposableHelper disposables;

    public CouponDownloadFlow(Context context, int memberId, LoadingView loadingView, CompositeDisposableHelper disposables) {
        this.context = context;
        this.memberId = memberId;
        this.disposables = disposables;
    }


    /**
     * Reloads the counts once the login flow has finished.
     */
    public static void dispatchLoginFinished(CouponDownloadFlow _this) {
        // Static so the combiner's dialog listener can call it through its owner; does nothing
        // while no navigator is registered, and the cast means the registered navigator must be an
        // AppNavigatorImpl or a ClassCastException follows.
        AppNavigator navigator = AppContextHolder.getInstance().navigator;
        if (navigator != null) {
            CountRepository.INSTANCE.loadCount(new LoginResultEvent((AppNavigatorImpl)navigator));
        }
    }

    public void onLoginSuccess(LoginType type) {
        // the forced-logout check compares with the version the member signed in at
        app.startup.AppContextHolder.themeConfig.getHeader().saveLastLoginVersion();
        AppNavigator navigator = AppContextHolder.getInstance().navigator;
        if (navigator != null) {
            ((AppNavigatorImpl)navigator).activity.presenter.handleLoginSuccess(this.context);
        }

        // The success toast appears only when registration settings are off or the setting is
        // opt-in without profile; for other settings no toast is shown at this point.
        if (!RegistrationSettings.isEnabled || NavigationHelper.isOptInWithoutProfile(RegistrationSettings.registrationSetting)) {
            Toast.makeText(this.context,
                    this.context.getString(R.string.user_login_success),
                    Toast.LENGTH_LONG).show();
        }

        // Only the two registration types open a follow-up registration screen on the navigator's
        // activity; the login types skip this block.
        if (type.name().equals(LoginType.FacebookRegist.name())) {
            navigator = AppContextHolder.getInstance().navigator;
            if (navigator != null) {
                SocialLoginHelper.getInstance().delegate.startFacebookRegistration(((AppNavigatorImpl)navigator).activity);
            }
        } else if (type.name().equals(LoginType.TorlaNixRegist.name())) {
            navigator = AppContextHolder.getInstance().navigator;
            if (navigator != null) {
                SocialLoginHelper.getInstance().delegate.startTorlaNixRegistration(((AppNavigatorImpl)navigator).activity);
            }
        }
        // One analytics event is recorded for each of the five listed types, pairing a register or
        // login category with a per-channel action and the completed label; any other LoginType
        // records nothing.
        if (type.name().equals(LoginType.FacebookRegist.name())) {
            EventTracker.trackEventCategory(
                    this.context.getString(SearchStrings.ga_data_category_register),
                    this.context.getString(SearchStrings.ga_data_action_register_fb),
                    this.context.getString(SearchStrings.ga_data_label_completed));
        } else {
            if (type.name().equals(LoginType.TorlaNixRegist.name())) {
                EventTracker.trackEventCategory(
                        this.context.getString(SearchStrings.ga_data_category_register),
                        this.context.getString(SearchStrings.ga_data_action_register_phone),
                        this.context.getString(SearchStrings.ga_data_label_completed));
            } else {
                if (type.name().equals(LoginType.FacebookLogin.name())) {
                    EventTracker.trackEventCategory(
                            this.context.getString(SearchStrings.ga_data_category_login),
                            this.context.getString(SearchStrings.ga_data_action_login_fb),
                            this.context.getString(SearchStrings.ga_data_label_completed));
                } else {
                    if (type.name().equals(LoginType.TorlaNixLogin.name())) {
                        EventTracker.trackEventCategory(
                                this.context.getString(SearchStrings.ga_data_category_login),
                                this.context.getString(SearchStrings.ga_data_action_login_phone),
                                this.context.getString(SearchStrings.ga_data_label_completed));
                    } else {
                        if (type.name().equals(LoginType.ThirdParty.name())) {
                            EventTracker.trackEventCategory(
                                    this.context.getString(SearchStrings.ga_data_category_login),
                                    this.context.getString(SearchStrings.ga_data_action_login_thirdparty),
                                    this.context.getString(SearchStrings.ga_data_label_completed));
                        }
                    }
                }
            }
        }

        // Member data, merged favorites, favorite list, display settings and both first-download coupon calls
        // are combined into one result.
        Flowable<VipMemberDataRoot> vipMemberDataRootFlowAPIWithLog =
                TorlaNixApiClient.getVipMemberData(memberId, AppSettings.instance.isFeatureEnabled(FeatureKey.LocationMember));

        // Its string result becomes the combiner's second argument; zip still waits for it, so a
        // failure here fails the whole batch.
        Flowable<String> vipMemberHasBeenMergedAPIWithLog = Helpers.composeFlowable(TorlaNixApiClient.instance.webApiService.mergeMemberFavorites());

        // The favorite list is the only source with an error fallback, so its failure alone does
        // not stop the other results from being applied.
        Flowable<Response<FavoriteListQuery.Data>> vipMemberfavoriteListAPIWithLog =
                TorlaNixApiClient.getFavoriteList(new FavoriteListQuery(memberId)).onErrorReturn(this::onFavoriteListError);

        Flowable<VIPMemberDisplaySettings> phpVipMemberDisplaySettingsFlowAPIWithLog = TorlaNixApiClient.getMemberDisplaySettings(memberId);


        // Both coupon requests read the current access token from a new AppPreferences when they
        // are built.
        ECouponFirstDownloadByAutoRequest ret1 =
                new ECouponFirstDownloadByAutoRequest(this.memberId,
                        new AppPreferences().getAccessToken());
        Flowable<ECouponFirstDownloadByAutoResponse> ret2API =
                Helpers.composeFlowable(TorlaNixApiClient.instance.eCouponService.setMemberFirstDownloadECouponByAuto(ret1));

        // Second first-download call, to the web API service; the combiner counts a coupon as
        // received if either this or the e-coupon call returns non-empty data.
        PhpCouponFirstDownloadByAutoRequest postData =
                new PhpCouponFirstDownloadByAutoRequest(this.memberId,
                        new AppPreferences().getAccessToken());
        Flowable<PhpCouponFirstDownloadByAutoResponse> ret3API =
                Helpers.composeFlowable(
                        TorlaNixApiClient.instance.webApiService.setMemberFirstDownloadCouponByAuto(postData));

        // zip pairs the first item of each of the six sources and calls the combiner once;
        // NoOpConsumer ignores the combiner's return because all effects happen inside it, and
        // handleApiError receives any error from a source or from the combiner.
        Disposable disposable =
                Flowable.zip(vipMemberDataRootFlowAPIWithLog, vipMemberHasBeenMergedAPIWithLog , vipMemberfavoriteListAPIWithLog,
                        phpVipMemberDisplaySettingsFlowAPIWithLog, ret2API, ret3API,
                        new LoginCouponCombiner(this))
                        .subscribe(NoOpConsumer.instance , this::handleApiError);

        // Registering the subscription lets the owner cancel the requests, and the combiner's work
        // with them, when it disposes its composite.
        disposables.compositeDisposable.add(disposable);
    }

    /**
     * Logs the failed favorite list query and falls back to an empty response.
     */
    public Response<FavoriteListQuery.Data> onFavoriteListError(Throwable throwable) throws Exception {
        // Falls back to "Unknown Error" when the throwable has no message, so the logger never
        // receives null.
        CrashLogger.getInstance().logApiFailure("FavoriteListQuery",throwable.getMessage()!=null ? throwable.getMessage() :"Unknown Error");
        // Builds a response for the same query with null data; the combiner treats null data as no
        // favorites and leaves the favorite list untouched.
        Response.Builder<FavoriteListQuery.Data> builder = Response.builder(new FavoriteListQuery(memberId));
        builder.data(null);
        return builder.build();
    }

    public void handleApiError(Throwable e) throws Exception {
        // Wraps the cause so the recorded exception says it happened after login; the count reload
        // below matches dispatchLoginFinished, so counts still refresh when the batch fails.
        CrashLogger.getInstance().recordException(new Exception("Call api failed after login successfully", e));
        AppNavigator navigator = AppContextHolder.getInstance().navigator;
        if (navigator != null) {
            CountRepository.INSTANCE.loadCount(new LoginResultEvent((AppNavigatorImpl)navigator));
        }
    }
}
