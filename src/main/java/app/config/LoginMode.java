package app.config;

/**
 * The stored login type of the member (LoginPreferences keeps its value).
 */
public enum LoginMode {
    None(0),
    Facebook(1),
    Torlanix(2),
    ThirdParty(3);

    public final int value;

    LoginMode(int value) {
        this.value = value;
    }
}
