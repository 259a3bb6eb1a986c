package app.core.common.config.feature;

/**
 * The shop's switchable features; AppSettings.isFeatureEnabled reads the setting
 * feature.NAME (on unless set to false).
 */
public enum FeatureKey {
    ECoupon, MemberModule, LocationMember
}
