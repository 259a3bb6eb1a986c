/*
 * Implements LoginButton directly rather than through LoginButtonItem, so its title string is
 * looked up on every getTitle call instead of being cached once. Color and background come from
 * ButtonThemer.getInstance().
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.navigation.ButtonThemer;
import app.main.modules.login.button.LoginButton;
import app.main.modules.login.string;

public class LoginAndRegisterButton implements LoginButton {

    public Context context;

    public LoginAndRegisterButton(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return context.getString(string.login_main_login_and_register);
    }

    @Override
    public int getButtonColor() {
        return ButtonThemer.getInstance().getDefaultColor();
    }

    @Override
    public Drawable getButtonBackground() {
        return ButtonThemer.getInstance().getDefaultBackground(context);
    }

    @Override
    public int getIcon() {
        return 0;
    }
}
