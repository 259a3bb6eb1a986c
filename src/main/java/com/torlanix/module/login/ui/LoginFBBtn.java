package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Facebook login button of the login main screen.
 */
public class LoginFBBtn extends LoginAppButton {

    public LoginFBBtn(Context context) {
        super(context);
    }

    public LoginFBBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
