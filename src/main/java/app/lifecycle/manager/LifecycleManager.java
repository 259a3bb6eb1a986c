package app.lifecycle.manager;

/**
 * Tells the registered observer when a login screen stops.
 */
public final class LifecycleManager {

    public interface StopObserver {
        void onStop();
    }

    private static final LifecycleManager INSTANCE = new LifecycleManager();

    public StopObserver observer = () -> { };

    private LifecycleManager() {
    }

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }
}
