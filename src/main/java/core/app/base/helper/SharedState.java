package core.app.base.helper;

/**
 * One value screens hand each other in passing (e.g. a SKU chosen elsewhere); a screen that takes
 * over clears it.
 */
public final class SharedState {

    public static final SharedState instance = new SharedState();

    private Object value;

    private SharedState() {
    }

    public void set(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
