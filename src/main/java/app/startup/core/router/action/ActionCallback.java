package app.startup.core.router.action;

import androidx.fragment.app.FragmentActivity;

/**
 * What a launch target resolves to: the screen to open, run on the activity that was launched.
 */
public interface ActionCallback {

    /** True when the action should run only once the activity has window focus. */
    default boolean requiresFocus() {
        return false;
    }

    void run(FragmentActivity activity);
}
