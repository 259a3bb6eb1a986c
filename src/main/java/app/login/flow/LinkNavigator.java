package app.login.flow;

/**
 * Opens the links of the login screen (member rights, privacy); LinkNavigatorImpl holds the activity.
 */
public interface LinkNavigator {
}
