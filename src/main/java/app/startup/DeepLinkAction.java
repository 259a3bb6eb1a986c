package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The launch action of a dynamic link: the link goes to the launch routing (IntentTargetHelper)
 * and the main screen holds back its coupon pop-up.
 */
public final class DeepLinkAction implements Function0<Boolean> {
    public final ShareSettingHolder holder;
    public final String link;

    public DeepLinkAction(ShareSettingHolder holder, String link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public Boolean invoke() {
        Activity activity = holder.activity.get();
        if (activity == null || link == null || link.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .putExtra("com.torlanix.welcomepageactivity.from.fdl", true);
        return new IntentTargetHelper((FragmentActivity) activity).handleTarget(intent);
    }
}
