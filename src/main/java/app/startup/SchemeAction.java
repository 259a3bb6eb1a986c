package app.startup;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/**
 * The launch action of an intent with a URI scheme: the URI is handed on within the app (the
 * deep-link bridge routes it) and the main screen holds back its coupon pop-up.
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
        Intent target = new Intent(Intent.ACTION_VIEW, intent.getData()).setPackage(activity.getPackageName());
        if (target.resolveActivity(activity.getPackageManager()) == null
                || activity.getComponentName().equals(target.resolveActivity(activity.getPackageManager()))) {
            return false;
        }
        activity.startActivity(target);
        return true;
    }
}
