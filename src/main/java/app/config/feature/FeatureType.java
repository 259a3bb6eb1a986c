package app.config.feature;

/**
 * The shop features the app settings switch (feature.NAME, see AppSettings.isFeatureEnabled).
 */
public enum FeatureType {
    LocationMember
}
