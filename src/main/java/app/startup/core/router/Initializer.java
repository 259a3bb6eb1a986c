package app.startup.core.router;

/**
 * A start-up step that sets something up once.
 */
public interface Initializer {
    void init();
}
