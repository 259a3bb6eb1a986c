package app.core.base.util.appinfo;

import android.app.Application;

/**
 * Holds the application for code that has no context of its own.
 */
public class ApplicationHolder {
    public static ApplicationHolder instance;

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
