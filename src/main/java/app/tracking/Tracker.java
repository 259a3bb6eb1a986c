package app.tracking;

/**
 * The analytics tracker the login settings carry.
 */
public interface Tracker {
}
