package app.core.announcement;

import java.util.List;

/** A forced-logout version with its message and its version split into numbers. */
public class ForceLogoutItem {
    public String version;
    public String message;
    public List<Integer> versionParts;
}
