package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The launch action of an opened push message: the launch routing (IntentTargetHelper) opens the
 * message's target and the main screen holds back its coupon pop-up.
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
        return new IntentTargetHelper((FragmentActivity) activity).handleTarget(new Intent().putExtras(extras));
    }
}
