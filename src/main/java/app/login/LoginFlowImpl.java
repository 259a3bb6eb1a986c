package app.login;

import app.config.SettingsEnum;

/**
 * The running login flow. Its controller keeps the last manual login (made on the login screen with
 * phone, Facebook or a shop account); logout resets it to None.
 */
public class LoginFlowImpl {

    public final Controller controller = new Controller();

    public static class Controller {
        public final ManualLoginInfo lastManualLoginInfo = new ManualLoginInfo();
    }

    public static class ManualLoginInfo {

        private SettingsEnum settings = SettingsEnum.None;

        public void putSettingsEnum(SettingsEnum settings) {
            this.settings = settings;
        }

        public SettingsEnum getSettingsEnum() {
            return settings;
        }

        /** True when a phone (shop member) login was started by hand. */
        public boolean isLogin() {
            return settings == SettingsEnum.Torlanix;
        }
    }
}
