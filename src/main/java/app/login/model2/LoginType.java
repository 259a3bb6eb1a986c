/*
 * Six login kinds passed to the flow's success handler; the subscribers here use the
 * password-login, registration, reset and third-party ones.
 */
package app.login.model2;

public enum LoginType {
    TorlaNixLogin,
    TorlaNixRegist,
    FacebookLogin,
    FacebookRegist,
    ThirdParty,
    TorlaNixReset
}
