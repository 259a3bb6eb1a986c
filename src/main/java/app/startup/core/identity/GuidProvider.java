package app.startup.core.identity;

/**
 * Gives the device's GUID the back end assigned at registration ("" before it).
 */
public interface GuidProvider {
    String getGuid();
}
