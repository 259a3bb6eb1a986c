package com.torlanix.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** main() entry of the start command: runs LaunchApp under Robolectric's runner (Robolectric needs its JUnit runner). */
public final class Launch {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
