/*
 * Binds the login screen's widgets to the presenter. The constructor finds each view and builds
 * the phone-input controller from the presenter's country picker. It then installs click listeners
 * that record analytics and route to the presenter or to activity-level navigators. The LoginView
 * methods show dialogs whose buttons continue the flow: retrying phone login, sending a register
 * request or opening the third-party page. The presenter passed in must be a LoginPresenterImpl,
 * since every listener casts to it.
 */
package app.login.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.ui.LinkTextView;
import com.torlanix.module.login.ui.LoginAppButton;
import com.torlanix.module.login.ui.LoginFBBtn;
import com.torlanix.module.login.ui.LoginScrollView;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.analytics.EventTracker;
import app.config.AppSettings;
import app.config.LoginMethod;
import app.facebook.FacebookCallbackHolder;
import app.facebook.FacebookLoginCallback;
import app.facebook.FacebookLoginFinisher;
import app.facebook.FacebookLoginHelper;
import app.login.AppNavigatorImpl;
import app.login.BannerImageHostImpl;
import app.login.LinkNavigatorImpl;
import app.login.LoginColors;
import app.login.LoginIds;
import app.login.LoginMethodRecorderImpl;
import app.login.LoginStrings;
import e.a.a.b.login.country.CountryCodeView;
import e.a.a.b.login.country.PhoneInputPresenter;
import e.a.a.b.login.country.PhoneInputView;
import e.a.a.b.logincoupon.AppNavigator;
import app.login.flow.LinkNavigator;
import app.login.flow.LoginMethodRecorder;
import app.login.fragment.LoginMainFragment;
import app.login.fragment.PhoneLoginFragment;
import app.login.loading.BannerImageHost;
import app.login.manager.AppContextHolder;
import app.login.manager.LoginNavHolder;
import app.login.manager.LoginState;
import e.a.a.b.login.checksum.button.FacebookLoginButton;
import e.a.a.b.login.checksum.button.LoginAndRegisterButton;
import e.a.a.b.login.checksum.button.ThirdPartyLoginButton;
import app.prefs.SharedPreferenceContainer;
import app.rx.observers.CompositeDisposableHelper;
import app.widget.ScreenUtils;
import app.download.CrashReporter;
import app.ui.navigation.NavigationHelper;
import app.util.Helpers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LoginViewImpl implements LoginView {

    /**
     * Created in the constructor over the picker and the phone field; the listeners hide its
     * keyboard before acting.
     */
    public PhoneInputView phoneInputController;

    public final Context context;

    /**
     * Its image host, when set, loads the banner picture.
     */
    public final LoginNavHolder navHolder;

    public final View phoneNumberView;

    /**
     * Hidden when there are no banners or when the banner-hidden preference is set.
     */
    public ImageView bannerImage;

    /**
     * Given its label and made visible only by showThirdPartyLogin.
     */
    public LoginAppButton thirdPartyButton;

    public final LoginAppButton loginButton;

    /**
     * Filled in only when debug mode is enabled.
     */
    public TextView antiFraudText;

    /**
     * Every listener casts it to LoginPresenterImpl.
     */
    public LoginPresenter presenter;

    public LoginViewImpl(Context context, View view, LoginNavHolder navHolder, LoginPresenter presenter) {
        this.context = context;
        this.navHolder = navHolder;

        bannerImage = (ImageView) view.findViewById(LoginIds.id_login_img);
        phoneNumberView = view.findViewById(LoginIds.id_phone_number_input);
        this.presenter = presenter;
        // Taken from the presenter, so the view and the presenter share one PhoneInputPresenter.
        final PhoneInputPresenter phonePresenter = ((LoginPresenterImpl) this.presenter).countryPicker;
        phoneInputController = new CountryCodeView(phonePresenter, phoneNumberView);
        final LoginFBBtn fbLoginButton = (LoginFBBtn) view.findViewById(LoginIds.id_btn_fb_login);
        loginButton = (LoginAppButton) view.findViewById(LoginIds.id_btn_login);
        thirdPartyButton = (LoginAppButton) view.findViewById(LoginIds.id_btn_thirdparty_login);
        final LinkTextView linkTextView = (LinkTextView) view.findViewById(LoginIds.id_login_main_link_tip);
        // Member-right link: sends an analytics event, then opens the URL only when both the URL
        // and the link navigator are set.
        linkTextView.setMemberRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                loginPresenter.analytics.sendEvent(
                        loginPresenter.activity.getString(LoginStrings.ga_event_category_login_reg),
                        loginPresenter.activity.getString(LoginStrings.ga_event_action_btn),
                        loginPresenter.activity.getString(LoginStrings.ga_label_service_memberright));
                String memberRightUrl = loginPresenter.memberRightUrl;
                if (memberRightUrl != null) {
                    LinkNavigator linkNavigator = loginPresenter.eventRouter.linkNavigator;
                    if (linkNavigator != null) {
                        LoginMainActivity activity = ((LinkNavigatorImpl) linkNavigator).activity;
                        activity.pageNavigator.openMemberRight(activity, memberRightUrl);
                    }
                }
            }
        });
        // Privacy link: sends an analytics event, then opens the privacy page only when a link
        // navigator is set.
        linkTextView.setPrivacyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                loginPresenter.analytics.sendEvent(
                        loginPresenter.activity.getString(LoginStrings.ga_event_category_login_reg),
                        loginPresenter.activity.getString(LoginStrings.ga_event_action_btn),
                        loginPresenter.activity.getString(LoginStrings.ga_label_privacy));
                LinkNavigator linkNavigator = loginPresenter.eventRouter.linkNavigator;
                if (linkNavigator != null) {
                    LoginMainActivity activity = ((LinkNavigatorImpl) linkNavigator).activity;
                    activity.pageNavigator.openPrivacy(activity);
                }
            }
        });

        fbLoginButton.setLoginAppMode(new FacebookLoginButton(context));
        // Facebook button: restarts timing, logs the start, records Facebook as the login method,
        // installs a result listener, then runs the SDK login through the activity's helper.
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneInputController.hideKeyboard();
                LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                loginPresenter.analytics.resetTiming();
                loginPresenter.analytics.startTiming();
                loginPresenter.analytics.sendEvent(
                        loginPresenter.activity.getString(LoginStrings.ga_event_category_login_reg),
                        loginPresenter.activity.getString(LoginStrings.ga_event_action_btn),
                        loginPresenter.activity.getString(LoginStrings.ga_label_fb_login));
                EventTracker.trackLogin(loginPresenter.activity.getString(LoginStrings.fa_login_method_facebook),
                        loginPresenter.activity.getString(LoginStrings.fa_login_status_start),
                        null);
                LoginMethodRecorder loginMethodRecorder = LoginState.getInstance().methodRecorder;
                if (loginMethodRecorder != null) {
                    ((LoginMethodRecorderImpl) loginMethodRecorder).activity.loginMethodStore
                            .setLoginMethod(LoginMethod.Facebook);
                }
                FacebookCallbackHolder callbackHolder = loginPresenter.facebookCallbackHolder;
                FacebookResultListener resultListener = new FacebookResultListener(loginPresenter);
                // The result listener is installed before the SDK login begins.
                callbackHolder.helper.resultListener = resultListener;
                AppNavigator navigator = loginPresenter.loginRouter.navigator;
                if (navigator != null) {
                    LoginMainActivity activity = ((AppNavigatorImpl) navigator).activity;
                    FacebookLoginHelper helper = activity.facebookCallbackHolder.helper;
                    // Logging out first drops any earlier Facebook session, and the callback is
                    // registered before the permission request starts.
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().registerCallback(helper.callbackManager,
                            new FacebookLoginCallback(helper));
                    LoginManager.getInstance().logInWithReadPermissions(activity, FacebookLoginHelper.permissions);
                    helper.onComplete = new FacebookLoginFinisher(helper);
                }
            }
        });
        loginButton.setLoginAppMode(new LoginAndRegisterButton(context));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and asks the shared picker to validate the entered phone
                // number.
                phoneInputController.hideKeyboard();
                ((LoginPresenterImpl) LoginViewImpl.this.presenter).countryPicker.validatePhone();
            }
        });

        LoginScrollView scrollView = (LoginScrollView) view.findViewById(LoginIds.login_scrollview);
        // Any scroll hides the keyboard.
        scrollView.setOnScrollListener(new LoginScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                phoneInputController.hideKeyboard();
            }
        });

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                ArrayList<LayoutTemplateData> banners = loginPresenter.banners;
                // Forwards only the first banner, and only when the list is non-empty and a
                // listener is set.
                if (banners != null && banners.size() > 0) {
                    LoginMainFragment.BannerClickListener bannerListener = loginPresenter.bannerListener;
                    if (bannerListener != null) {
                        bannerListener.onBannerClick(loginPresenter.banners.get(0));
                    }
                }
            }
        });

        antiFraudText = (TextView) view.findViewById(LoginIds.login_anti_fraud);
        // In debug mode the text gets a red heading followed by the content string; otherwise it
        // is left unchanged.
        if (AppSettings.isDebugModeEnabled) {
            SpannableString string = new SpannableString(this.context.getString(LoginStrings.anti_fraud_head));
            // The span covers the heading from 0 to its length, and because it is exclusive at
            // both ends it does not extend over the appended content.
            string.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(LoginColors.cms_color_regularRed)),
                    0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            antiFraudText.setText(string);
            antiFraudText.append(this.context.getString(LoginStrings.anti_fraud_content));
        }

    }

    /**
     * Shows a confirm dialog with an empty title whose button only dismisses it.
     */
    @Override
    public void showMessage(String msg) {
        NavigationHelper.showLoginConfirmDialog(context,
                "",
                msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, null);
    }

    /**
     * After dismissal the dialog opens the third-party login page with the presenter's phone
     * number, if a navigator is set.
     */
    @Override
    public void showErrorDialog(String msg) {
        NavigationHelper.showConfirmMessage(context,
                msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                        AppContextHolder holder = AppContextHolder.getInstance();
                        String phoneNumber = loginPresenter.phoneNumber;
                        AppNavigator navigator = holder.navigator;
                        if (navigator != null) {
                            LoginMainActivity activity = ((AppNavigatorImpl) navigator).activity;
                            activity.pageNavigator.openThirdPartyLogin(activity, phoneNumber);
                        }
                    }
                });
    }

    /**
     * Only hides the keyboard; the entered text is left untouched.
     */
    @Override
    public void resetInput() {
        phoneInputController.hideKeyboard();
    }

    @Override
    public PhoneInputView getPhoneInputController() {
        return phoneInputController;
    }

    /**
     * Hides the image for a null or empty list or when the banner-hidden preference is set;
     * otherwise it shows the first entry's picture. The keyboard is shown in both cases.
     */
    @Override
    public void showBanner(ArrayList<LayoutTemplateData> layoutDataList) {
        if ((layoutDataList == null) || (layoutDataList.size() <= 0)
                || SharedPreferenceContainer.instance.getIsBannerHidden()) {
            bannerImage.setVisibility(View.GONE);
        }else {
            LoginNavHolder holder = navHolder;
            // The URL is "https:" followed by the first entry's full picture path, then formatted
            // by ScreenUtils.
            String url = ScreenUtils.formatUrl(Helpers.newBuilderFrom("https:").append(layoutDataList.get(0).picturePath.fullUrl).toString());
            ImageView image = bannerImage;
            BannerImageHost imageHost = holder.imageHost;
            if (imageHost != null) {
                // The picture loads only when an image host is set, but the image is made visible
                // either way.
                CrashReporter.with(((BannerImageHostImpl) imageHost).owner).load(url, image);
            }

            bannerImage.setVisibility(View.VISIBLE);
        }
        phoneInputController.showKeyboard();
    }

    /**
     * The dialog button switches to the phone login fragment with the picker's current country
     * code, country id and phone.
     */
    @Override
    public void showRetryDialog(String message) {
        NavigationHelper.showLoginConfirmDialog(context, "",
                message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                        String phoneNumber = loginPresenter.countryPicker.getPhone();
                        int countryId = loginPresenter.countryPicker.getCountryId();
                        String countryCode = loginPresenter.countryPicker.getCountryCode();
                        loginPresenter.fragmentRouter.switchFragment(
                                PhoneLoginFragment.newInstance(countryCode, countryId, phoneNumber));
                    }
                }, null);
    }

    /**
     * Confirm shows loading and sends a register request with the picker's country and phone; its
     * reply goes to RegisterRequestSubscriber. Cancel hides loading before dismissing.
     */
    @Override
    public void showRegisterDialog(String msg) {
        NavigationHelper.showForgetPasswordDialog(context, "",
                msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginPresenterImpl loginPresenter = (LoginPresenterImpl) LoginViewImpl.this.presenter;
                        String phoneNumber = loginPresenter.countryPicker.getPhone();
                        String countryCode = loginPresenter.countryPicker.getCountryCode();
                        int countryId = loginPresenter.countryPicker.getCountryId();
                        loginPresenter.loadingView.show();
                        CompositeDisposableHelper disposables = loginPresenter.disposables;
                        // The shop id here comes from the AppContextHolder singleton, not from the
                        // presenter's member settings.
                        int shopId = AppContextHolder.getInstance().getShopId();
                        Disposable disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                                .createTorlaNixMemberRegisterRequest(countryCode, countryId, phoneNumber, shopId))
                                .subscribeWith(new RegisterRequestSubscriber(loginPresenter, countryCode, countryId,
                                        phoneNumber));
                        disposables.composite.add(disposable);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((LoginPresenterImpl) LoginViewImpl.this.presenter).loadingView.hide();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Labels the third-party button from the auth info data and shows it. On click the button logs
     * the start and runs the presenter's third-party login. Both the root and its data must be
     * non-null.
     */
    @Override
    public void showThirdPartyLogin(ThirdPartyAuthInfoRoot root) {
        ThirdPartyLoginButton thirdPartyAppMode = new ThirdPartyLoginButton(context,
                root.getData().getThirdPartyBtnContent());
        thirdPartyButton.setLoginAppMode(thirdPartyAppMode);
        thirdPartyButton.setVisibility(View.VISIBLE);
        thirdPartyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackLogin(context.getString(LoginStrings.fa_login_method_shop_account),
                        context.getString(LoginStrings.fa_login_status_start),
                        null);
                ((LoginPresenterImpl) LoginViewImpl.this.presenter).loginWithThirdParty();
            }
        });
    }

}
