package com.torlanix;

/** style resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StyleResources {

    public static final int OrderRadioButtonStyle = com.torlanix.R.style.OrderRadioButtonStyle;

    private StyleResources() {
    }
}
