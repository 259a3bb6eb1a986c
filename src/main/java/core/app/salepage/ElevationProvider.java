package core.app.salepage;

import app.ui.navigation.ElevationLevel;

/**
 * The product page as its screens see it: the toolbar elevation it wants and the scrolling of its
 * two screens, which moves its toolbar and bottom bars.
 */
public interface ElevationProvider {
    ElevationLevel getToolbarElevation();

    void onFirstScreenScrolled(int positionOffset);

    void onSecondScreenScrolled(int positionOffset);
}
