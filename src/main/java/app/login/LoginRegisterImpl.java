package app.login;

import com.torlanix.data.model.memberzone.RegistrationSettingMember;

import e.a.a.b.logincoupon.RegisterListener;

/**
 * The register listener of the login flow: it carries the shop's registration settings, whose
 * verifyRegister.isEnabled says that a registration goes on to the next (profile) step.
 */
public class LoginRegisterImpl implements RegisterListener {

    public final Host host;

    public LoginRegisterImpl(RegistrationSettingMember verifyRegister) {
        this.host = new Host(verifyRegister);
    }

    public static final class Host {
        public final RegistrationSettingMember verifyRegister;

        Host(RegistrationSettingMember verifyRegister) {
            this.verifyRegister = verifyRegister;
        }
    }
}
