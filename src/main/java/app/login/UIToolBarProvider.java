package app.login;

import app.login.loading.Marker;

/**
 * A login screen host with a toolbar whose navigation icon the steps set.
 */
public interface UIToolBarProvider extends Marker {

    void setNavigationIcon(int iconResId);
}
