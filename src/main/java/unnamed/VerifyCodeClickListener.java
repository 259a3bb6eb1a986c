/*
 * Drives the two buttons of LoginChecksumFragment's verify-code screen. Index 1 submits the typed
 * code and index 0 asks for a new one. Both log an analytics event, hide the keyboard and show
 * loading, then pick an API call from the presenter's login type ordinal, 0, 1 or 2, and add the
 * subscription to the presenter's disposables. A submit sends its reply to a
 * LoginReturnCodeHandler whose index equals that ordinal, and a resend sends it to
 * ReturnCodeHandler. An ordinal above 2 throws NoWhenBranchMatchedException, and an index other
 * than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.rx.observers.ActionObserver;
import app.rx.observers.ApiSubscriber;
import app.ui.navigation.NavigationHelper;
import app.login.LoginStrings;
import app.login.model.HideProgressAction;
import app.login.model.LoginChecksumFragment;
import app.login.model.PhoneVerifyPresenter;
import app.login.model.ReturnCodeHandler;
import app.login.model.VerifyConfig;
import app.login.manager.AppContextHolder;
import app.widget.SchedulerTransformer;

import io.reactivex.Flowable;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeClickListener implements View.OnClickListener {
  public final int index;

  /**
   * Must be a LoginChecksumFragment, even though the field is typed Object.
   */
  public final Object view;

  @Override
  public final void onClick(View clickedView) {
    switch (index) {
      default:
        throw null;
      case 1: {
        // The label string marks this event as the verify action, while case 0 uses the resend
        // label.
        LoginChecksumFragment.getAnalyticsTracker((LoginChecksumFragment) view)
            .trackEvent(((LoginChecksumFragment) view).getString(LoginStrings.ga_event_category_login_reg),
                ((LoginChecksumFragment) view).getString(LoginStrings.ga_event_action_btn),
                ((LoginChecksumFragment) view).getString(LoginStrings.ga_label_verify_checksum));
        LoginChecksumFragment loginChecksumFragment = (LoginChecksumFragment) view;
        FragmentActivity activity = loginChecksumFragment.activity;
        CustomInputTextLayout etChecksum = loginChecksumFragment.mEtChecksum;
        // The checksum field must be initialised before a click, or an
        // UninitializedPropertyAccessException is thrown before anything is sent.
        if (etChecksum == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mEtChecksum");
          throw null;
        }
        NavigationHelper.hideKeyboard(activity, etChecksum);
        // The code is read through the static accessor; null text becomes an empty string, so the
        // request is still sent, with an empty code.
        String editable = LoginChecksumFragment.getChecksumInput((LoginChecksumFragment) view).getText();
        if (editable == null) {
          editable = "";
        }
        PhoneVerifyPresenter presenter = LoginChecksumFragment.getPresenter((LoginChecksumFragment) view);
        presenter.view.showLoading();
        ApiSubscriber subscriber;
        // The ordinal picks both the API call and the LoginReturnCodeHandler index, so the enum
        // order and the handler's cases must stay aligned: 0 uses the TorlaNix call, 1 the
        // Facebook call and 2 the third-party call.
        switch (presenter.getLoginType().ordinal()) {
          case 0: {
            VerifyConfig verifyConfig = presenter.verifyParams;
            String versionTag = verifyConfig.versionTag;
            int resendCountdown = verifyConfig.resendCountdown;
            String token = verifyConfig.token;
            int maxRetries = verifyConfig.maxRetries;
            String value = verifyConfig.verifyType.getValue();
            // All three confirm calls pass the first four verify parameters in the same order;
            // this one adds the typed code and the verify type's value.
            Flowable flowable = TorlaNixApiClient.instance.loginApiService.confirmTorlaNixMemberVerifyCode(versionTag, resendCountdown, token, maxRetries, editable, value)
                .compose(new SchedulerTransformer());
            Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.confirmN\u2026   verifyType.value\n    )");
            // LoginFinallyAction gets the same index as the handler, and doFinally runs it whether
            // the call succeeds, fails or is disposed.
            Flowable finallyFlowable = flowable.doFinally(new LoginFinallyAction(0, presenter));
            LoginReturnCodeHandler returnCodeHandler = new LoginReturnCodeHandler(0, presenter);
            subscriber = (ApiSubscriber) finallyFlowable.subscribeWith(new ActionObserver(returnCodeHandler));
            break;
          }
          case 1: {
            VerifyConfig verifyConfig = presenter.verifyParams;
            String versionTag = verifyConfig.versionTag;
            int resendCountdown = verifyConfig.resendCountdown;
            String token = verifyConfig.token;
            int maxRetries = verifyConfig.maxRetries;
            AppContextHolder appContextHolder = AppContextHolder.getInstance();
            Intrinsics.checkNotNullExpressionValue(appContextHolder, "LoginMainManager.getInstance()");
            // The Facebook call also needs the access token from the shared AppContextHolder, plus
            // the fixed strings "AndroidApp" and "Mobile".
            String accessToken = appContextHolder.getAccessToken();
            String userName = verifyConfig.mVersionName;
            boolean isOptIn = verifyConfig.isVerifyRequired;
            Flowable flowable = TorlaNixApiClient.instance.loginApiService.confirmFacebookMemberVerifyCode(versionTag, resendCountdown, token, maxRetries, editable, accessToken,
                "AndroidApp", "Mobile", userName, isOptIn).compose(new SchedulerTransformer());
            Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.confirmF\u2026me,\n        isOptIn\n    )");
            Flowable finallyFlowable = flowable.doFinally(new LoginFinallyAction(1, presenter));
            LoginReturnCodeHandler returnCodeHandler = new LoginReturnCodeHandler(1, presenter);
            subscriber = (ApiSubscriber) finallyFlowable.subscribeWith(new ActionObserver(returnCodeHandler));
            break;
          }
          case 2: {
            VerifyConfig verifyConfig = presenter.verifyParams;
            String versionTag = verifyConfig.versionTag;
            int resendCountdown = verifyConfig.resendCountdown;
            String token = verifyConfig.token;
            int maxRetries = verifyConfig.maxRetries;
            // The third-party call passes verifyConfig.phoneNumber in the slot after maxRetries,
            // ahead of the typed code.
            String thirdPartyToken = verifyConfig.phoneNumber;
            String userName = verifyConfig.mVersionName;
            boolean isOptIn = verifyConfig.isVerifyRequired;
            Flowable flowable = TorlaNixApiClient.instance.loginApiService.confirmThirdpartyMemberVerifyCode(versionTag, resendCountdown, token, maxRetries, thirdPartyToken, editable,
                "AndroidApp", "Mobile", userName, isOptIn).compose(new SchedulerTransformer());
            Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.confirmT\u2026me,\n        isOptIn\n    )");
            Flowable finallyFlowable = flowable.doFinally(new LoginFinallyAction(2, presenter));
            LoginReturnCodeHandler returnCodeHandler = new LoginReturnCodeHandler(2, presenter);
            subscriber = (ApiSubscriber) finallyFlowable.subscribeWith(new ActionObserver(returnCodeHandler));
            break;
          }
          default:
            throw new NoWhenBranchMatchedException();
        }
        // Every branch that does not throw assigns the subscriber, and adding it to the composite
        // lets the presenter dispose the pending request.
        presenter.disposables.compositeDisposable.add(subscriber);
        break;
      }
      case 0: {
        LoginChecksumFragment.getAnalyticsTracker((LoginChecksumFragment) view)
            .trackEvent(((LoginChecksumFragment) view).getString(LoginStrings.ga_event_category_login_reg),
                ((LoginChecksumFragment) view).getString(LoginStrings.ga_event_action_btn),
                ((LoginChecksumFragment) view).getString(LoginStrings.ga_label_resend_checksum));
        LoginChecksumFragment loginChecksumFragment = (LoginChecksumFragment) view;
        FragmentActivity activity = loginChecksumFragment.activity;
        CustomInputTextLayout mEtChecksum = loginChecksumFragment.mEtChecksum;
        if (mEtChecksum == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mEtChecksum");
          throw null;
        }
        // After the keyboard is hidden, the resend timer is reset and the view's countdown starts
        // before the request is built, so the countdown begins even if the resend then fails.
        NavigationHelper.hideKeyboard(activity, mEtChecksum);
        ((LoginChecksumFragment) view).getResendCountdownTimer().reset();
        PhoneVerifyPresenter presenter = LoginChecksumFragment.getPresenter((LoginChecksumFragment) view);
        presenter.view.startResendCountdown();
        presenter.view.showLoading();
        Flowable<LoginReturnCode> flowable;
        // Resend uses one API method for all login types; only the source string differs, being
        // "TorlaNix", "Facebook" or "ThirdpartyAuth".
        switch (presenter.getLoginType().ordinal()) {
          case 0: {
            VerifyConfig verifyConfig = presenter.verifyParams;
            // Resend passes resendVerifyType, not the verifyType used when confirming.
            flowable = TorlaNixApiClient.resendVerifyCode(verifyConfig.versionTag, verifyConfig.resendCountdown, verifyConfig.token, verifyConfig.maxRetries, "TorlaNix", verifyConfig.resendVerifyType.getValue());
            Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.resendVe\u2026endVerifyType.value\n    )");
            break;
          }
          case 1: {
            VerifyConfig verifyConfig = presenter.verifyParams;
            flowable = TorlaNixApiClient.resendVerifyCode(verifyConfig.versionTag, verifyConfig.resendCountdown, verifyConfig.token, verifyConfig.maxRetries, "Facebook", verifyConfig.resendVerifyType.getValue());
            Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.resendVe\u2026endVerifyType.value\n    )");
            break;
          }
          case 2: {
            VerifyConfig verifyConfig = presenter.verifyParams;
            flowable = TorlaNixApiClient.resendVerifyCode(verifyConfig.versionTag, verifyConfig.resendCountdown, verifyConfig.token, verifyConfig.maxRetries, "ThirdpartyAuth", verifyConfig.resendVerifyType.getValue());
            Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.resendVe\u2026endVerifyType.value\n    )");
            break;
          }
          default:
            throw new NoWhenBranchMatchedException();
        }
        // Unlike a submit, every resend uses HideProgressAction and ReturnCodeHandler, whatever
        // the login type.
        Flowable finallyFlowable = flowable.doFinally(new HideProgressAction(presenter));
        ReturnCodeHandler returnCodeHandler = new ReturnCodeHandler(presenter);
        ApiSubscriber subscriber = (ApiSubscriber) finallyFlowable.subscribeWith(new ActionObserver(returnCodeHandler));
        presenter.disposables.compositeDisposable.add(subscriber);
        break;
      }
    }
  }

  public VerifyCodeClickListener(int index, Object view) {
    super();
    this.index = index;
    this.view = view;
  }
}
