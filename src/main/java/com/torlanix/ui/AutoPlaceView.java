package com.torlanix.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.salepage.sku.FlowLayout;

/**
 * One SKU level's options (e.g. the colours), wrapped over as many rows as they need. One option at
 * most is chosen; the view counts as selected once one is.
 */
public class AutoPlaceView extends FlowLayout {

    public String propName;
    public boolean clicked;
    public boolean selectedState;

    public AutoPlaceView(Context context) {
        super(context);
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropName() {
        return propName;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /** Marks the chosen option (the child whose tag is propName) and this level as selected. */
    public void updateState() {
        for (int i = 0; i < getChildCount(); i++) {
            View option = getChildAt(i);
            boolean chosen = selectedState && option.getTag() != null && option.getTag().toString().equals(propName);
            option.setSelected(chosen);
            if (option instanceof TextView) {
                ((TextView) option).setTextColor(chosen ? 0xFFFFFFFF : 0xFF333333);
                option.setBackgroundColor(chosen ? 0xFF333333 : 0xFFEEEEEE);
            }
        }
        setSelected(selectedState);
    }

    /** The level's selected state stays its own: each option keeps the state updateState gives it. */
    @Override
    public void dispatchSetSelected(boolean selected) {
    }
}
