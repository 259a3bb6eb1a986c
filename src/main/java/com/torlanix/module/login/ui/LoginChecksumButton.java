/*
 * Applies a LoginButton mode's title, text colour, optional background and left icon to the
 * button. When getButtonBackground is null, the earlier background stays.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.main.modules.login.button.LoginButton;

/**
 * A button of the verification-code screen (next step, resend, dial verify) styled by a LoginButton mode.
 */
public class LoginChecksumButton extends AppCompatButton {

    public LoginChecksumButton(Context context) {
        super(context);
    }

    public LoginChecksumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginChecksumMode(LoginButton mode) {
        setText(mode.getTitle());
        setTextColor(mode.getButtonColor());
        if (mode.getButtonBackground() != null) {
            setBackground(mode.getButtonBackground());
        }
        // The left icon is given as a resource id and is set on every call, while the top, right
        // and bottom sides are cleared with 0.
        setCompoundDrawablesWithIntrinsicBounds(mode.getIcon(), 0, 0, 0);
    }
}
