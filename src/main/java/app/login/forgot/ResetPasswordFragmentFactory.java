package app.login.forgot;

import androidx.fragment.app.Fragment;

import app.login.model.LoginChecksumFragment;
import app.login.model.type.VerifyType;

/**
 * The reset-password flow of a phone whose reset code was sent (by the member's request, or by the
 * shop with API3024): the verification code step for a reset, which then opens the new-password step.
 */
public final class ResetPasswordFragmentFactory {

    private ResetPasswordFragmentFactory() {
    }

    /**
     * @param account     the phone's country code as shown ("+886")
     * @param countryCode the phone's country code
     * @param cellPhone   the phone number
     * @param countryProfileId the phone's country profile id
     */
    public static Fragment create(String account, String countryCode, String cellPhone, int countryProfileId) {
        return LoginChecksumFragment.newInstance(countryCode, countryProfileId, cellPhone,
                VerifyType.ResetPassword, true, false, null);
    }
}
