/*
 * Mutable holder for a single boolean flag that starts out false.
 */
package app.startup;

public class EnabledFlag {
    public boolean enabled = false;
}
