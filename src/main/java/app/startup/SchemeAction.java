package app.startup;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The launch action of an intent with a URI scheme (a deep link): the launch routing
 * (IntentTargetHelper) opens its target and the main screen holds back its coupon pop-up.
 */
public final class SchemeAction implements Function0<Boolean> {
    public final ShareSettingHolder holder;
    public final Intent intent;

    public SchemeAction(ShareSettingHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public Boolean invoke() {
        Activity activity = holder.activity.get();
        if (activity == null || intent.getData() == null) {
            return false;
        }
        return new IntentTargetHelper((FragmentActivity) activity).handleTarget(intent);
    }
}
