package app.main.modules.login.button;

import android.graphics.drawable.Drawable;

/**
 * The look of a login screen button: its title, text colour, background and left icon (0 for none).
 * LoginAppButton and LoginChecksumButton apply it.
 */
public interface LoginButton {

    String getTitle();

    int getButtonColor();

    Drawable getButtonBackground();

    int getIcon();
}
