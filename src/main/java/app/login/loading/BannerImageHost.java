package app.login.loading;

/**
 * Owner of the login banner's image loading (BannerImageHostImpl).
 */
public interface BannerImageHost {
}
