package app.login.state;

import app.login.loading.Marker;

/**
 * The toolbar owner of the login screens (a UIToolBarProvider the login activity registers).
 */
public final class ToolbarState {

    private static final ToolbarState INSTANCE = new ToolbarState();

    public Marker marker;

    private ToolbarState() {
    }

    public static ToolbarState getInstance() {
        return INSTANCE;
    }
}
