/*
 * Defines what the login presenter asks of its screen: message, error, register and retry dialogs,
 * a keyboard reset, the banner and third-party button, and access to the phone-input view.
 */
package app.login.presenter;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import java.util.ArrayList;

import e.a.a.b.login.country.PhoneInputView;

public interface LoginView {

    void showMessage(String msg);

    void showErrorDialog(String msg);

    void showRegisterDialog(String msg);

    void showRetryDialog(String msg);

    void resetInput();

    void showBanner(ArrayList<LayoutTemplateData> layoutDataList);

    void showThirdPartyLogin(ThirdPartyAuthInfoRoot root);

    PhoneInputView getPhoneInputController();
}
