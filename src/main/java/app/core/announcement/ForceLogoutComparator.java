/*
 * Sorts ForceLogoutItem lists by versionParts, largest first, using the checker's bounds test to
 * read each part.
 */
package app.core.announcement;

import java.util.Comparator;

/** Orders forced-logout items by version, highest first, so the newest matching entry wins. */
public class ForceLogoutComparator implements Comparator<ForceLogoutItem> {
    public final ForceLogoutChecker checker;

    public ForceLogoutComparator(ForceLogoutChecker checker) {
        this.checker = checker;
    }

    @Override
    public int compare(ForceLogoutItem a, ForceLogoutItem b) {
        // A missing part counts as 0, so "2.10" and "2.10.0" are equal. "2.10" sorts before "2.9"
        // because 10 > 9.
        int length = Math.max(a.versionParts.size(), b.versionParts.size());
        for (int i = 0; i < length; i++) {
            int pa = checker.hasIndex(a.versionParts, i) ? a.versionParts.get(i) : 0;
            int pb = checker.hasIndex(b.versionParts, i) ? b.versionParts.get(i) : 0;
            if (pa != pb) {
                return Integer.compare(pb, pa);
            }
        }
        return 0;
    }
}
