/*
 * Answers a two-button dialog on FbPhoneInputFragment. Index 1 reports the cancel to the fragment
 * and dismisses the dialog. Index 0 dismisses, then reads the country code, country id and phone
 * number from the fragment's input presenter. It sends a Facebook member register request with the
 * Facebook access token stored in the presenter's model and the current shop id. The subscription
 * goes into the presenter's composite disposable; doFinally runs FbPhoneFinallyAction on
 * completion, error or cancellation, and LoginResultHandler receives the result.
 */
package unnamed;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

import app.rx.observers.ActionObserver;
import app.rx.observers.CompositeDisposableHelper;
import e.a.a.b.login.country.PhoneInputPresenter;
import app.shop.module.login.facebook.FbPhoneFinallyAction;
import app.login.phone.FbPhoneInputFragment;
import app.login.phone.FbPhoneModel;
import app.login.phone.FbPhonePresenter;
import app.login.phone.LoginResultHandler;
import app.login.manager.AppContextHolder;
import app.widget.SchedulerTransformer;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneRegisterDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;

  /**
   * Must be an FbPhoneInputFragment; it is cast only inside onClick.
   */
  public final Object fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (index) {
      default:
        throw null;
      case 1:
        ((FbPhoneInputFragment) fragment).onRegisterCancel();
        dialog.dismiss();
        break;
      case 0:
        // The dialog closes before the checks below, so a missing presenter throws after the
        // dialog is already gone.
        dialog.dismiss();
        FbPhoneInputFragment inputFragment = (FbPhoneInputFragment) fragment;
        FbPhonePresenter fbPhonePresenter = inputFragment.mPresenter;
        if (fbPhonePresenter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
          throw null;
        }
        PhoneInputPresenter phoneInputPresenter = inputFragment.mPhoneNumberInputPresenter;
        if (phoneInputPresenter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mPhoneNumberInputPresenter");
          throw null;
        }
        String countryCode = phoneInputPresenter.getCountryCode();
        Intrinsics.checkNotNullExpressionValue(countryCode, "mPhoneNumberInputPresenter.countryCode");
        // Country id and phone come through the static getInputPresenter accessor, while the
        // country code above comes from the field that was null-checked.
        int countryId = FbPhoneInputFragment.getInputPresenter((FbPhoneInputFragment) fragment).getCountryId();
        String phoneNumber = FbPhoneInputFragment.getInputPresenter((FbPhoneInputFragment) fragment).getPhone();
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "mPhoneNumberInputPresenter.phoneNumber");
        fbPhonePresenter.getView().showLoading();
        CompositeDisposableHelper compositeDisposableHelper = fbPhonePresenter.cache;
        FbPhoneModel fbPhoneModel = fbPhonePresenter.model;
        AppContextHolder appContextHolder = AppContextHolder.getInstance();
        Intrinsics.checkNotNullExpressionValue(appContextHolder, "LoginMainManager.getInstance()");
        int shopId = appContextHolder.getShopId();
        String fbAccessToken = fbPhoneModel.fbAccessToken;
        // The request is assembled from the phone input, the model's token and the shop id, and
        // the resulting Flowable is only subscribed further down.
        Flowable flowable = TorlaNixApiClient.instance.loginApiService.createFacebookMemberRegisterRequest(fbAccessToken, countryCode, countryId, phoneNumber, shopId).compose(new SchedulerTransformer());
        Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.createFa\u2026         shopId\n        )");
        Flowable finallyFlowable = flowable.doFinally(new FbPhoneFinallyAction(fbPhonePresenter));
        LoginResultHandler loginResultHandler = new LoginResultHandler(fbPhonePresenter);
        Disposable disposable = (Disposable) finallyFlowable.subscribeWith(new ActionObserver(loginResultHandler));
        // Adding to the composite ties the request's lifetime to the presenter's cache, so
        // clearing that cache cancels a pending registration.
        compositeDisposableHelper.compositeDisposable.add(disposable);
        break;
    }
  }

  public PhoneRegisterDialogClickListener(int index, Object fragment) {
    super();
    this.index = index;
    this.fragment = fragment;
  }
}
