package app.config;

import app.welcome.model.RemoteConfigWelcomePageData;

/**
 * The font settings of the shop's remote config (whether its brand identity font is fixed), set at
 * start-up; null until the remote config loads.
 */
public class FontSettings {
    public RemoteConfigWelcomePageData config;
}
