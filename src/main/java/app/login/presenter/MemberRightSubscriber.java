package app.login.presenter;

import com.torlanix.data.model.apiresponse.ReturnCode;

import app.rx.observers.ApiSubscriber;

/**
 * Keeps the address of the shop's member-rights page (the login screen's link opens it).
 */
public class MemberRightSubscriber extends ApiSubscriber<ReturnCode> {

    public final LoginPresenterImpl presenter;

    public MemberRightSubscriber(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        if ("API0001".equals(returnCode.ReturnCode) && returnCode.Data != null && !returnCode.Data.isEmpty()) {
            presenter.memberRightUrl = returnCode.Data;
        }
    }
}
