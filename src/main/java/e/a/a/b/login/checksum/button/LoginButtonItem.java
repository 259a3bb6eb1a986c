/*
 * Base for buttons whose title comes from a string resource: the constructor resolves
 * getTitleResId() once and getTitle returns that cached text.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;

import androidx.annotation.StringRes;

import app.main.modules.login.button.LoginButton;

public abstract class LoginButtonItem implements LoginButton {

    public final String title;
    public final Context context;

    public LoginButtonItem(Context context) {
        this.context = context;
        // Calls an overridable method during construction, so a subclass's getTitleResId runs
        // before that subclass's fields are set.
        this.title = context.getString(getTitleResId());
    }

    @StringRes
    public abstract int getTitleResId();

    @Override
    public String getTitle() {
        return title;
    }
}
