package com.torlanix;

import com.torlanix.stub.StubBackend;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner for every test here (one sandbox set-up, so the stand-in's classes are shared), with the
 * stand-in back end started before NyApp is created:
 * StubBackend.start() sets the torlanix.host setting (and makes the JVM trust its certificate), so
 * every host of the app's settings points at it.
 */
public class StubBackendRunner extends RobolectricTestRunner {
    public StubBackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.out.println("back end: " + StubBackend.start());
    }

    /** Each test starts against a fresh stand-in (nothing another test left in the cart, signed in, ...). */
    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        StubBackend.get().state.reset();
        com.torlanix.stub.TrackRest.EVENTS.clear();
        super.runChild(method, notifier);
    }

    /** Activities of earlier tests are never destroyed: the app's list of live activities starts empty, as in a new process. */
    @Override
    protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Class<?> registry = sandbox.bootstrappedClass(Class.forName("app.cache.ActivityRegistry"));
        ((java.util.List<?>) registry.getField("activities").get(null)).clear();
    }

    /**
     * What the test posted to the main thread and left unrun runs before Robolectric empties the queue: a LiveData
     * whose posted value were dropped would take no later post (the app's process never drops them).
     */
    @Override
    protected void afterTest(FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) {
        try {
            Class.forName("org.robolectric.shadows.ShadowLooper", true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("idleMainLooper").invoke(null);
        } catch (ReflectiveOperationException e) {
            System.out.println("main looper left as it is: " + e.getCause());
        }
        super.afterTest(method, bootstrappedMethod);
    }

    /** Tests reach the running stand-in (its state) as it is: its classes are not loaded again in the sandbox. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.torlanix.stub")
                .build();
    }
}
