package app.login.fragment;

/**
 * The set-password step after the verification code (LoginChecksumFragment opens it): a new member's
 * password, or a new password when "flowFromReset" is set.
 */
public class ResetPasswordFragment extends AccountFragment {
}
