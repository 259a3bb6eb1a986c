package app.core;

import android.content.DialogInterface;

import app.startup.SideBarHelper;

/** The "shop closed" notice's button: the app cannot be used, so the main screen closes. */
public class ShopClosedListener implements DialogInterface.OnClickListener {
    public final SideBarHelper helper;

    public ShopClosedListener(SideBarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        helper.finish();
    }
}
