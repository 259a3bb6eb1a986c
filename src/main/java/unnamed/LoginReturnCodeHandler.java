/*
 * Maps a LoginReturnCode from a verify-code request onto calls on a PhoneVerifyPresenter's view,
 * with one login flow per index. Indexes 0, 1 and 2 each compare the ReturnCode string against
 * their own five codes and call one view method. For a success code they instead show loading and
 * hand off to afterLoginHelper with the matching LoginType. Codes outside a flow's set, and a null
 * ReturnCode, do nothing. The handler always returns Unit, so it fits a Function1 callback.
 */
package unnamed;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.model.PhoneVerifyPresenter;
import app.login.model2.LoginType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginReturnCodeHandler extends Lambda<Unit> implements Function1<LoginReturnCode, Unit> {
  /**
   * Chosen by the caller to match the login flow; VerifyCodeClickListener passes the login type's
   * ordinal, 0, 1 or 2.
   */
  public final int index;

  /**
   * Must be a PhoneVerifyPresenter; its view and afterLoginHelper receive the outcome.
   */
  public final Object presenter;

  @Override
  public final Unit invoke(LoginReturnCode returnCode) {
    String code;
    switch (index) {
      default:
        throw null;
      case 2:
        // A null return code is rejected, because checkNotNullParameter throws before the throw
        // null is reached.
        if (returnCode == null) {
          Intrinsics.checkNotNullParameter(returnCode, "it");
          throw null;
        }
        final PhoneVerifyPresenter thirdPartyPresenter = ((PhoneVerifyPresenter) presenter);
        code = returnCode.ReturnCode;
        // areEqual accepts a null code, so a missing ReturnCode fails every comparison and nothing
        // is shown.
        if (Intrinsics.areEqual(code, "API3221")) {
          thirdPartyPresenter.view.showLoading();
          // In this flow only "API3221" leads to onLoginSuccess; the other four codes show a
          // message or report failure.
          thirdPartyPresenter.afterLoginHelper.onLoginSuccess(LoginType.ThirdParty);
        } else if (Intrinsics.areEqual(code, "API3222")) {
          thirdPartyPresenter.view.showAccountMessage(returnCode.Message);
        } else if (Intrinsics.areEqual(code, "API3223")) {
          thirdPartyPresenter.view.onLoginFailed();
        } else if (Intrinsics.areEqual(code, "API3224")) {
          thirdPartyPresenter.view.showCouponMessage(returnCode.Message);
        } else if (Intrinsics.areEqual(code, "API3229")) {
          thirdPartyPresenter.view.showLoadingMessage(returnCode.Message);
        }
        break;
      case 1:
        if (returnCode == null) {
          Intrinsics.checkNotNullParameter(returnCode, "it");
          throw null;
        }
        final PhoneVerifyPresenter facebookPresenter = ((PhoneVerifyPresenter) presenter);
        code = returnCode.ReturnCode;
        if (code != null) {
          // The hash switch narrows the code to one candidate and equals confirms it, so a
          // different string that shares a hash does nothing.
          switch (code.hashCode()) {
            case -82485736:
              if (code.equals("API3122")) {
                facebookPresenter.view.showAccountMessage(returnCode.Message);
              }
              break;
            case -82485737:
              if (code.equals("API3121")) {
                facebookPresenter.view.showLoading();
                // Success in this flow hands off with LoginType.FacebookRegist rather than
                // ThirdParty.
                facebookPresenter.afterLoginHelper.onLoginSuccess(LoginType.FacebookRegist);
              }
              break;
            case -82485735:
              if (code.equals("API3123")) {
                facebookPresenter.view.onLoginFailed();
              }
              break;
            case -82485734:
              if (code.equals("API3124")) {
                facebookPresenter.view.showCouponMessage(returnCode.Message);
              }
              break;
            case -82485729:
              if (code.equals("API3129")) {
                facebookPresenter.view.showLoadingMessage(returnCode.Message);
              }
              break;
          }
        }
        break;
      case 0:
        if (returnCode == null) {
          Intrinsics.checkNotNullParameter(returnCode, "it");
          throw null;
        }
        final PhoneVerifyPresenter torlaNixPresenter = ((PhoneVerifyPresenter) presenter);
        code = returnCode.ReturnCode;
        if (code != null) {
          switch (code.hashCode()) {
            case -82486571:
              if (code.equals("API3064")) {
                torlaNixPresenter.view.showWarningMessage(returnCode.Message);
              }
              break;
            case -82486572:
              if (code.equals("API3063")) {
                torlaNixPresenter.view.showErrorMessage(returnCode.Message);
              }
              break;
            case -82486573:
              if (code.equals("API3062")) {
                torlaNixPresenter.view.showAccountMessage(returnCode.Message);
              }
              break;
            case -82486574:
              if (code.equals("API3061")) {
                // In this flow "API3061" only shows progress; no branch of index 0 calls
                // afterLoginHelper.
                torlaNixPresenter.view.showProgress();
              }
              break;
            case -82486566:
              if (code.equals("API3069")) {
                torlaNixPresenter.view.showLoadingMessage(returnCode.Message);
              }
              break;
          }
        }
        break;
    }
    // Every path that returns gives Unit.
    return Unit.INSTANCE;
  }

  public LoginReturnCodeHandler(int index, Object presenter) {
    super(1);
    this.index = index;
    this.presenter = presenter;
  }
}
