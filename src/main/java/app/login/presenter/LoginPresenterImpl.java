/*
 * Drives the login screen: it wires the country picker, loads remote settings when a view
 * attaches, and runs the phone and third-party login requests. Each request is an RxJava
 * subscription added to one shared CompositeDisposableHelper. Each reply goes to a subscriber
 * object, such as RegisterStatusSubscriber or ThirdPartyLoginHandler, which reads this presenter's
 * public fields to update the view, hide the LoadingController or hand off to CouponDownloadFlow.
 * attachView must run before any reply arrives, because the handlers call view methods directly.
 * The two onEventMainThread methods take login events, report timing analytics and route onward.
 */
package app.login.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.models.ContentDirectToEvent;
import com.torlanix.module.login.models.ThirdPartyLoginEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.AppStrings;
import app.analytics.EventTracker;
import app.api.ApiHolder;
import app.common.CommonStrings;
import app.config.AppSettings;
import app.config.LoginMethod;
import app.core.common.config.feature.FeatureKey;
import app.dialog.question.AlertDialogPrompt;
import helper.LoginHelper;
import app.facebook.FacebookCallbackHolder;
import app.login.AppNavigatorImpl;
import app.login.LoginMethodRecorderImpl;
import app.login.LoginStrings;
import e.a.a.b.login.country.CountryCodePresenter;
import e.a.a.b.login.country.PhoneInputPresenter;
import e.a.a.b.logincoupon.AppNavigator;
import e.a.a.b.logincoupon.CouponDownloadFlow;
import app.login.flow.LoginMethodRecorder;
import app.login.fragment.LoginBaseFragment;
import app.login.fragment.LoginMainFragment;
import app.login.fragment.ThirdPartyPhoneVerifyFragment;
import app.login.loading.LoadingView;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.manager.LoginCompletionHandler;
import app.login.manager.LoginState;
import app.login.manager.LoginTracker;
import vip.member.RegistrationSettings;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.ui.navigation.NavigationHelper;
import app.util.Helpers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LoginPresenterImpl implements LoadingView, LoginPresenter {

    /**
     * Set by attachView and null before it; the reply handlers read it directly.
     */
    public LoginView view;

    /**
     * Supplies every localized string used here and the support fragment manager for dialogs.
     */
    public final FragmentActivity activity;

    /**
     * The view checks its navigator before the Facebook flow, and onEventMainThread checks it
     * before the sticky event repost.
     */
    public final AppContextHolder loginRouter;

    /**
     * Hosts the fragment switches to the phone-verify, phone-input and phone-login screens, and is
     * passed to the completion handler.
     */
    public final LoginMainFragment fragmentRouter;

    /**
     * Sent with both the third-party token request and the third-party login request.
     */
    public final String channel;

    /**
     * Its timing is reset and started when a login begins and read as elapsed time when the login
     * completes.
     */
    public final LoginTracker analytics;

    /**
     * Receives onLoginComplete, and holds the link navigator that the view uses for the
     * member-right and privacy links.
     */
    public final LoginCompletionHandler eventRouter;

    /**
     * Its shopId keys every request started in attachView.
     */
    public final MemberSettings memberSettings;

    /**
     * May be null; the view checks it before forwarding a banner click.
     */
    public final LoginMainFragment.BannerClickListener bannerListener;

    /**
     * Passed to the third-party login page when no access token is stored.
     */
    public String phoneNumber;

    public String memberRightUrl;

    /**
     * Only its first entry is used, when the banner image is clicked.
     */
    public ArrayList<LayoutTemplateData> banners;

    /**
     * Sent with the register-status, third-party token and third-party login requests.
     */
    public final int siteId;

    /**
     * Validates the phone input and reports the country and number back through the listener
     * installed below; the view also reads the phone, country id and country code from it.
     */
    public final PhoneInputPresenter countryPicker;

    /**
     * Shown before the phone login requests, and hidden by the reply handlers on errors and on
     * replies that end the attempt on this screen.
     */
    public final LoadingController loadingView;

    public ApiHolder apiHolder;

    /**
     * The Facebook button sets the result listener on its helper.
     */
    public FacebookCallbackHolder facebookCallbackHolder;

    /**
     * Every subscription started here or by the handlers is added to its composite, so disposing
     * the composite cancels all pending login requests.
     */
    public final CompositeDisposableHelper disposables;

    /**
     * Built last in the constructor; the handlers call onLoginSuccess on it with the login type.
     */
    public final CouponDownloadFlow thirdPartyProcessor;

    public LoginPresenterImpl(FragmentActivity activity,
                       int siteId,
                       AppContextHolder loginRouter,
                       LoginMainFragment fragmentRouter,
                       LoginTracker analytics,
                       LoginCompletionHandler eventRouter,
                       LoadingController loadingView,
                       String channel,
                       LoginMainFragment.BannerClickListener bannerIntent,
                       CompositeDisposableHelper disposables,
                       MemberSettings memberSettings,
                       PhoneInputPresenter countryCodePickerPresenter,
                       ApiHolder apiHolder,
                       FacebookCallbackHolder loginFacebookCallbackHolder) {
        this.activity = activity;
        this.siteId = siteId;
        this.loginRouter = loginRouter;
        this.fragmentRouter = fragmentRouter;
        this.analytics = analytics;
        this.eventRouter = eventRouter;
        this.loadingView = loadingView;
        this.channel = channel;
        this.bannerListener = bannerIntent;
        this.disposables = disposables;
        this.memberSettings = memberSettings;
        this.apiHolder = apiHolder;
        this.facebookCallbackHolder = loginFacebookCallbackHolder;

        this.countryPicker = countryCodePickerPresenter;
        // The listener is installed at construction, so each validated number sends a
        // register-status request. It captures the constructor's activity and analytics
        // parameters.
        this.countryPicker.setCountryChangeListener(new CountryCodePresenter.CountryChangeListener() {
            @Override public void onCountryValidated(CountryProfile countryProfile, String phoneNumber) {
                // Timing restarts here so that the elapsed time read at completion covers only
                // this attempt.
                analytics.resetTiming();
                analytics.startTiming();
                analytics.sendEvent(activity.getString(LoginStrings.ga_event_category_login_reg),
                        activity.getString(LoginStrings.ga_event_action_btn),
                        activity.getString(LoginStrings.ga_label_login_register)
                );

                EventTracker.trackLogin(activity.getString(LoginStrings.fa_login_method_phone),
                        activity.getString(LoginStrings.fa_login_status_start),
                        null);

                // The login method is stored as Torlanix before the request. With no recorder it is
                // skipped.
                LoginMethodRecorder loginMethodRecorder = LoginState.getInstance().methodRecorder;
                if (loginMethodRecorder != null) {
                    ((LoginMethodRecorderImpl) loginMethodRecorder).activity.loginMethodStore
                            .setLoginMethod(LoginMethod.Torlanix);
                }

                // Shown before the request starts; the reply handling is left to hide it.
                loadingView.show();

                CompositeDisposableHelper disposables = LoginPresenterImpl.this.disposables;
                int siteId = LoginPresenterImpl.this.siteId;
                String countryCode =  countryProfile.getCountryCode();
                // The numeric country id is sent as text; an id of 1, for example, becomes "1".
                String countryId = String.valueOf(countryProfile.getId());

                // The reply goes to RegisterStatusSubscriber, which receives the presenter, the
                // validated country and the number.
                Disposable disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                        .getTorlaNixMemberRegisterStatus(siteId, countryCode, countryId, phoneNumber))
                        .subscribeWith(new RegisterStatusSubscriber(
                                LoginPresenterImpl.this,
                                countryProfile,
                                phoneNumber));

                // Added to the shared composite so it is cancelled together with the other
                // requests.
                disposables.composite.add(disposable);
            }
        });

        // Receives the activity, the site id, this presenter and the shared disposables.
        thirdPartyProcessor = new CouponDownloadFlow(activity, siteId, this, disposables);
    }

    /**
     * Stores the view, then starts up to four requests keyed by the shop id. They fetch the VIP
     * registration settings, the member-right info, the third-party auth info (only with the
     * LocationMember feature on) and the layout banners. Each reply is handled by its own
     * subscriber, and each subscription is tracked in the shared composite.
     */
    @Override
    public void attachView(LoginView view) {
        this.view = view;
        // The view must be set first, because the picker attaches to the phone input that the view
        // returns.
        countryPicker.attachView(view.getPhoneInputController());

        CompositeDisposableHelper disposables = this.disposables;
        int shopId = this.memberSettings.shopId;

        Disposable disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.memberService
            .getVIPMemberItemForRegistrationSetting(shopId))
            .subscribeWith(new VipMemberSettingSubscriber(this));

        disposables.composite.add(disposable);

        disposables = this.disposables;
        disposable = TorlaNixApiClient.getMemberRightInfo(this.memberSettings.shopId)
                .subscribeWith(new MemberRightSubscriber(this));
        disposables.composite.add(disposable);

        // Without this feature the third-party auth request is skipped.
        if (AppSettings.instance.isFeatureEnabled(FeatureKey.LocationMember)) {
            disposables = this.disposables;
            shopId = this.memberSettings.shopId;
            String orderWay = "Mobile";

            disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                .getShopThirdpartyAuthInfo(shopId, orderWay))
                .subscribeWith(new ThirdPartyAuthInfoSubscriber(this));
            disposables.composite.add(disposable);
        }

        disposables = this.disposables;
        shopId = this.memberSettings.shopId;
        String apiLabel = "SpLoginAdMobile__";

        // Banners are requested with a fixed label, and BannerSubscriber receives the result.
        disposable = TorlaNixApiClient.getLayoutTemplates(shopId, apiLabel).subscribeWith(new BannerSubscriber(this));
        disposables.composite.add(disposable);
    }

    /**
     * Starts a third-party login. With no stored access token it opens the third-party login page
     * for the current phone number. With a token it first exchanges the token, then chains the
     * third-party login request from that reply.
     */
    public void loginWithThirdParty() {
        analytics.resetTiming();
        analytics.startTiming();

        analytics.sendEvent(activity.getString(LoginStrings.ga_event_category_ui_action),
                activity.getString(LoginStrings.ga_event_action_btn),
                activity.getString(LoginStrings.login_thirdparty_member_login));

        // Marks the login as third party, so the completion timing is reported under that label.
        LoginState.getInstance().markThirdPartyLogin();

        String thirdPartyAccessToken = AppContextHolder.getInstance().thirdPartyToken;
        // With an empty token the third-party page opens only when a navigator is set; otherwise
        // nothing happens.
        if (thirdPartyAccessToken.isEmpty()) {
            AppContextHolder holder = AppContextHolder.getInstance();
            String phoneNumber = this.phoneNumber;
            AppNavigator navController = holder.navigator;
            if (navController != null) {
                LoginMainActivity mainActivity = ((AppNavigatorImpl) navController).activity;
                mainActivity.pageNavigator.openThirdPartyLogin(mainActivity, phoneNumber);
            }
        }else {
            CompositeDisposableHelper disposables = this.disposables;
            int siteId = this.siteId;
            String orderWay = "Mobile";
            ApiSubscriber<LoginThirdPartyReturnCode> loginThirdPartySubscribe = new ApiSubscriber<LoginThirdPartyReturnCode>() {

                @Override
                public void onNext(LoginThirdPartyReturnCode loginReturnCode) {
                    // API3241 with data: the returned token feeds the third-party login request,
                    // whose reply goes to ThirdPartyLoginHandler.
                    if ("API3241".equals(loginReturnCode.getReturnCode()) && (loginReturnCode.getData() != null)) {
                        String token = loginReturnCode.getData().getToken();
                        CompositeDisposableHelper disposables = LoginPresenterImpl.this.disposables;
                        int siteId = LoginPresenterImpl.this.siteId;
                        String appId = "AndroidApp";
                        String orderWay = "Mobile";
                        String channel = LoginPresenterImpl.this.channel;
                        Disposable disposable = (TorlaNixApiClient
                                .loginThirdParty(token, siteId, appId, orderWay, channel))
                                .subscribeWith(new ThirdPartyLoginHandler(LoginPresenterImpl.this));
                        disposables.composite.add(disposable);
                    }
                    else if ("API3242".equals(loginReturnCode.getReturnCode()) && (loginReturnCode.getData() != null)) {
                        RegistrationSettings.isEnabled = true;
                        LoginBaseFragment fragmentHost = LoginPresenterImpl.this.fragmentRouter;
                        String token = loginReturnCode.getData().getToken();
                        Fragment fragment = new ThirdPartyPhoneVerifyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token", token);
                        fragment.setArguments(bundle);
                        fragmentHost.switchFragment(fragment);
                    }
                    else if ("API3243".equals(loginReturnCode.getReturnCode())) {
                        view.showErrorDialog(loginReturnCode.getMessage());
                        AppContextHolder.getInstance().thirdPartyToken = "";
                    }
                    else if ("API3249".equals(loginReturnCode.getReturnCode())) {
                        view.showMessage(loginReturnCode.getMessage());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    LoginHelper.logError(throwable);
                    loadingView.hide();
                }
            };
            // The token request carries the site id, the stored access token, the fixed app id and
            // order way, and the channel.
            Disposable disposable = TorlaNixApiClient.getThirdPartyToken(siteId, thirdPartyAccessToken,
                    "AndroidApp", orderWay, channel).subscribeWith(loginThirdPartySubscribe);
            disposables.composite.add(disposable);
        }
    }

    /**
     * Both LoadingView methods only delegate to the LoadingController.
     */
    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    /**
     * Runs when a login finishes. It reads the elapsed time started when the login began and
     * reports it under the Facebook or third-party label, depending on the recorded login state.
     * Then it lets the completion handler continue from the main fragment. When neither flag is
     * set, no timing is sent.
     */
    public void onEventMainThread(ContentDirectToEvent event) {
        NavigationHelper.logCallerLocation(Helpers.newBuilderFrom(" ---> onEventMainThread: ").append(LoginPresenterImpl.class.getName()).toString());

        long gid = analytics.getElapsedTime();
        if (LoginState.getInstance().isFacebookLogin()) {
            analytics.sendTiming(activity.getString(LoginStrings.ga_event_category_login_reg),
                    activity.getString(LoginStrings.ga_event_action_login_time),
                    activity.getString(LoginStrings.ga_label_fb_login_time),
                    gid);

            // Facebook completion passes the elapsed time to the tracker, while the third-party
            // branch below passes null.
            EventTracker.trackLogin(activity.getString(LoginStrings.fa_login_method_facebook),
                    activity.getString(LoginStrings.fa_login_status_finish),
                    gid);
        }else if (LoginState.getInstance().isThirdPartyLogin()) {
            analytics.sendTiming(activity.getString(LoginStrings.ga_event_category_login_reg),
                    activity.getString(LoginStrings.ga_event_action_login_time),
                    activity.getString(LoginStrings.ga_login_thirdparty_login_time_page),
                    gid);

            EventTracker.trackLogin(activity.getString(LoginStrings.fa_login_method_shop_account),
                    activity.getString(LoginStrings.fa_login_status_finish),
                    null);
        }

        // Runs for every login type, after any timing has been reported.
        eventRouter.onLoginComplete(fragmentRouter);
    }

    /**
     * Reposts the event as sticky only when a navigator is set, then starts the third-party login
     * in every case.
     */
    public void onEventMainThread(ThirdPartyLoginEvent event) {
        NavigationHelper.logCallerLocation(Helpers.newBuilderFrom(" ---> onEventMainThread ThirdPartyLogin: ").append(LoginPresenterImpl.class.getName()).toString());
        AppNavigator navController = loginRouter.navigator;
        if (navController != null) {
            de.greenrobot.event.EventBus.getDefault().postSticky(event);
        }

        loginWithThirdParty();
    }

    /**
     * Shows a question dialog titled with the login-failed string and carrying the given message.
     * The OK button gets no listener, and the learn-more button runs LoginFailedDialogListener
     * with the presenter.
     */
    public static void showLoginFailedDialog(LoginPresenterImpl impl, String message) {
        FragmentActivity activity = impl.activity;
        activity.getString(CommonStrings.ok);
        activity.getString(CommonStrings.cancel);
        String title = activity.getString(LoginStrings.user_login_failed);
        LoginFailedDialogListener listener = new LoginFailedDialogListener(impl);
        String negativeText = activity.getString(LoginStrings.learn_more);
        String positiveText = activity.getString(AppStrings.ok);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        AlertDialogPrompt dialog = new AlertDialogPrompt();
        // The title and message go into one bundle, and both button texts are added under their
        // own keys.
        Bundle bundle = Helpers.bundleWithTwoStrings("title", title, "message", message);
        bundle.putString("positiveButtonText", positiveText);
        bundle.putString("negativeButtonText", negativeText);
        dialog.setArguments(bundle);
        dialog.positiveListener = null;
        dialog.negativeListener = listener;
        // Shown with a fixed tag through the activity's support fragment manager.
        dialog.show(fragmentManager, "com.torlanix.dialog.questionDialog");
    }
}
