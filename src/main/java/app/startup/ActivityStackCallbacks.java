/*
 * Tracks live activities in the shared ActivityRegistry list as they are created and destroyed,
 * and caps that list: when a creation pushes it past seven entries, the earliest-registered
 * activity whose class is not the main activity is finished and dropped. Each start also records
 * the activity in AppContextHolder.currentActivity.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.cache.ActivityRegistry;

public class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
    public ActivityStackCallbacks(AppContextHolder appContext) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Appending keeps the list in creation order, so the loop below reaches the oldest
        // activity first.
        ActivityRegistry.activities.add(activity);
        // keep at most 7 activities, finishing the oldest one that is not the main activity
        if (ActivityRegistry.activities.size() > 7) {
            // Stays null if every registered activity is the main activity; nothing is then
            // finished and the list keeps growing past seven.
            Activity target = null;
            for (Activity prev: ActivityRegistry.activities) {
                if (!prev.getComponentName().getClassName().equals("com.torlanix.MainActivity")) {
                    target = prev;
                    break;
                }
            }
            if (target != null) {
                try {
                    target.finish();
                    // Removing here, not in onActivityDestroyed, means the size check on the next
                    // creation already sees the shorter list.
                    ActivityRegistry.activities.remove(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppContextHolder.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityRegistry.activities.remove(activity);
    }

}
