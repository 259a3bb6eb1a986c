package com.torlanix.floatingtoolbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating tool box that product pages place over their content; pages that do not want it
 * (a product opened from the cart) hide it.
 */
public class FloatingToolbox extends FrameLayout {

    public FloatingToolbox(Context context) {
        super(context);
    }

    public FloatingToolbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
