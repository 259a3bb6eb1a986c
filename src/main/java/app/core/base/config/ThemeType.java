package app.core.base.config;

/**
 * The shop home theme: NEW reads res/raw/theme_json, OLD reads res/raw/theme_json_old.
 */
public enum ThemeType {
    NEW,
    OLD
}
