package com.torlanix;

import app.analytics.EventTracker;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests that start at MainActivity: Rx work runs where it is subscribed (reset after the test), and the
 * trackers are set up as WelcomePageActivity sets them up in the app.
 */
public class MainScreenRule extends ExternalResource {
    @Override
    protected void before() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }
}
