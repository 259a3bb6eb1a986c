package app.login.fragment;

import android.os.Bundle;

/**
 * The password page opened from the login main screen for a registered phone.
 */
public class PhoneLoginFragment extends LoginFragment {

    public static PhoneLoginFragment newInstance(String countryCode, int countryProfileId, String cellPhone) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_COUNTRY_CODE, countryCode);
        bundle.putInt(ARG_COUNTRY_PROFILE_ID, countryProfileId);
        bundle.putString(ARG_CELL_PHONE, cellPhone);
        fragment.setArguments(bundle);
        return fragment;
    }
}
