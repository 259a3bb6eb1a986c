/*
 * Stores the shop's member registration setting from a VIP registration-setting response in the
 * shared RegistrationSettings field. When that setting is present, it also installs a
 * LoginRegisterImpl built from it as LoginState's register listener.
 */
package app.login.presenter;

import com.torlanix.data.model.memberzone.VIPMemberRegistrationSetting;

import app.login.LoginRegisterImpl;
import app.login.manager.LoginState;
import app.rx.observers.ApiSubscriber;
import vip.member.RegistrationSettings;

/**
 * Keeps the shop's registration settings (opt-in, profile required), which the verification and
 * post-login steps read.
 */
public class VipMemberSettingSubscriber extends ApiSubscriber<VIPMemberRegistrationSetting> {

    public final LoginPresenterImpl presenter;

    public VipMemberSettingSubscriber(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(VIPMemberRegistrationSetting setting) {
        // Any other return code, or missing data, leaves both the stored setting and the listener
        // as they were.
        if ("API0001".equals(setting.getReturnCode()) && setting.getData() != null) {
            RegistrationSettings.registrationSetting = setting.getData().getRegistrationSettingMember();
            // A null member setting is still stored, replacing an earlier one, but installs no
            // listener, so a listener built from an earlier setting stays.
            if (RegistrationSettings.registrationSetting != null) {
                LoginState.getInstance().registerListener = new LoginRegisterImpl(RegistrationSettings.registrationSetting);
            }
        }
    }
}
