package app.login.flow;

/**
 * Records the way of login chosen on the login screen (LoginMethodRecorderImpl).
 */
public interface LoginMethodRecorder {
}
