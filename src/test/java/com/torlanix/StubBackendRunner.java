package com.torlanix;

import com.torlanix.stub.StubBackend;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner, with the stand-in back end started before NyApp is created:
 * StubBackend.start() sets the torlanix.host setting (and makes the JVM trust its certificate), so
 * every host of the app's settings points at it.
 */
public class StubBackendRunner extends RobolectricTestRunner {
    public StubBackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.out.println("back end: " + StubBackend.start());
    }
}
