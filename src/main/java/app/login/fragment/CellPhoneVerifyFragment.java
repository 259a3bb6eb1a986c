package app.login.fragment;

import androidx.fragment.app.Fragment;

import app.login.model.type.VerifyType;
import app.login.phone.FbPhoneInputFragment;

/**
 * The phone a Facebook member has not bound yet (J48): the phone input again, now to verify the
 * phone of the member's account.
 */
public final class CellPhoneVerifyFragment {

    private CellPhoneVerifyFragment() {
    }

    public static Fragment newInstance() {
        return FbPhoneInputFragment.newInstance(VerifyType.CellPhoneVerify);
    }
}
