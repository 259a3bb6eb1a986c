/*
 * Styles the button from a LoginButton mode in one call: title, text colour, background and left
 * icon. A mode without a background keeps the current one.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.main.modules.login.button.LoginButton;

/**
 * A login screen button whose title, colours and icon come from a LoginButton mode.
 */
public class LoginAppButton extends AppCompatButton {

    public LoginAppButton(Context context) {
        super(context);
    }

    public LoginAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginAppMode(LoginButton mode) {
        setText(mode.getTitle());
        setTextColor(mode.getButtonColor());
        if (mode.getButtonBackground() != null) {
            setBackground(mode.getButtonBackground());
        }
        // The icon is a resource id and is always replaced; 0 for the other three sides clears the
        // top, right and bottom drawables.
        setCompoundDrawablesWithIntrinsicBounds(mode.getIcon(), 0, 0, 0);
    }
}
