package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The launch action of an opened push message: its extras go on to the screen that shows the
 * message's target (the deep-link bridge), and the main screen holds back its coupon pop-up.
 */
public final class NotifyExtrasAction implements Function0<Boolean> {
    public final ShareSettingHolder holder;
    public final Bundle extras;

    public NotifyExtrasAction(ShareSettingHolder holder, Bundle extras) {
        this.holder = holder;
        this.extras = extras;
    }

    @Override
    public Boolean invoke() {
        Activity activity = holder.activity.get();
        if (activity == null) {
            return false;
        }
        Intent target = new Intent("com.torlanix.action.NOTIFY").setPackage(activity.getPackageName()).putExtras(extras);
        if (target.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(target);
        return true;
    }
}
