package com.torlanix.launch;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Starts the stand-in back end before Robolectric creates NyApp: StubBackend.start() sets the
 * torlanix.host setting (and makes the JVM trust its certificate), so every host of the app's
 * settings points at it.
 */
public class BackendRunner extends RobolectricTestRunner {
    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend();
    }

    /** Tests reach the running stand-in (its state) as it is: its classes are not loaded again in the sandbox. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.torlanix.stub")
                .build();
    }

    static void startBackend() {
        try {
            // The stand-in back end (stubs/server/java) is joined by name until it is in the tree.
            Class.forName("com.torlanix.stub.StubBackend").getMethod("start").invoke(null);
            System.out.println("back end: " + System.getProperty("torlanix.host"));
        } catch (ClassNotFoundException e) {
            System.out.println("back end: com.torlanix.stub.StubBackend is not in the build; the shipped hosts stay");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the stand-in back end did not start", e);
        }
    }
}
