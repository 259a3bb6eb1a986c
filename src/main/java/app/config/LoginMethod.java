package app.config;

/**
 * The way a member logs in, recorded when a login starts.
 */
public enum LoginMethod {
    Torlanix,
    Facebook,
    ThirdParty
}
