package app.core.announcement;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.startup.AppContextHolder;

/** Compares app versions for the forced logout: "2.10.1" becomes [2, 10, 1]. */
public class ForceLogoutChecker {
    public final Context context;
    public final AppContextHolder.SettingsProvider settings;

    public ForceLogoutChecker(Context context, AppContextHolder.SettingsProvider settings) {
        this.context = context;
        this.settings = settings;
    }

    /** The numbers of a dotted version; a part that is not a number counts as 0. */
    public List<Integer> parseVersion(String version) {
        List<Integer> parts = new ArrayList<>();
        if (version == null || version.isEmpty()) {
            return parts;
        }
        for (String part : version.split("\\.")) {
            try {
                parts.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                parts.add(0);
            }
        }
        return parts;
    }

    public boolean hasIndex(List<Integer> parts, int index) {
        return index >= 0 && index < parts.size();
    }
}
