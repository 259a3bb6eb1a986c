package app.config;

/**
 * The last manual login of the running login flow: none, or the way it was made.
 */
public enum SettingsEnum {
    None,
    Torlanix,
    Facebook,
    ThirdParty
}
