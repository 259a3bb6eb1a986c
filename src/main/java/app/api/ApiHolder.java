package app.api;

/**
 * Handed to the login presenter with the screen's other collaborators; the presenter calls the API
 * through TorlaNixApiClient itself, so this carries nothing yet.
 */
public class ApiHolder {
}
