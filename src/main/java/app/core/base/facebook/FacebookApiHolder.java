package app.core.base.facebook;

import com.torlanix.base.facebook.FacebookApiService;

/**
 * Holds the Facebook Graph API service NyApp builds.
 */
public class FacebookApiHolder {
    public static FacebookApiHolder instance;

    public FacebookApiService apiService;
}
