package app.tracking.header;

/**
 * The member header (login state of the app) the login settings carry.
 */
public interface HeaderComponent {
}
