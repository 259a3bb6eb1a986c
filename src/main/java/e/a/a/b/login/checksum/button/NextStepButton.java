/*
 * Supplies the default-themed button: a fixed title, color and background taken from ButtonThemer,
 * and no icon. The two checksum-completion buttons extend it and override only what differs.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.navigation.ButtonThemer;
import app.main.modules.login.string;

public class NextStepButton extends LoginButtonItem {

    public NextStepButton(Context context) {
        super(context);
    }

    @Override
    public int getTitleResId() {
        return string.login_checksum_nextstep;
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
