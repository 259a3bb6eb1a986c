package core.app.salepage;

/**
 * Told which screen of the product page's drag layout shows: 0 the first screen, 1 the second.
 */
public interface OnScreenSelectedListener {
    void onScreenSelected(int position);
}
