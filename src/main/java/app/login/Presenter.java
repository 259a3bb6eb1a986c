package app.login;

/**
 * A presenter that a view is attached to. Implementations write one of the two forms (attach or
 * attachView); each form hands on to the other.
 */
public interface Presenter<V> {

    default void attach(V view) {
        attachView(view);
    }

    default void attachView(V view) {
        attach(view);
    }
}
