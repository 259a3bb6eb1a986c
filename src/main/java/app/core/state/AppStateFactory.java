/*
 * AppState pairs the app's AppInfo with the moment that state was created.
 */
package app.core.state;

import android.app.Application;

import app.startup.model.AppInfo;

/**
 * The app's run state: when it started and which version runs.
 */
public final class AppStateFactory {
    private AppStateFactory() {
    }

    public static AppState create(Application application) {
        // Each call builds a new AppState stamped with the current wall-clock time in
        // milliseconds, so a second call records a later start time than the first.
        return new AppState(new AppInfo(application), System.currentTimeMillis());
    }

    public static class AppState {
        public final AppInfo appInfo;
        public final long startedAt;

        public AppState(AppInfo appInfo, long startedAt) {
            this.appInfo = appInfo;
            this.startedAt = startedAt;
        }
    }
}
