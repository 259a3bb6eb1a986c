package app.login.fragment;

/**
 * Shows the server's message of a wrong password on the password page.
 */
public class ShowLoginMessageTask implements Runnable {

    public final LoginFragment fragment;
    public final String message;

    public ShowLoginMessageTask(LoginFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.showErrorMessage(message);
        }
    }
}
