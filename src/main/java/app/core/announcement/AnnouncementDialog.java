/*
 * Shows announcements as a chain of alert dialogs. show(list, 0) opens one dialog, and that
 * dialog's dismiss listener calls show with the next index until the list runs out. Seen ids are
 * kept in the default shared preferences, so they carry over to new instances and later app runs.
 */
package app.core.announcement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.appmain.AnnouncementAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.startup.SearchStrings;

/**
 * Shows the server's announcements one after another. An announcement whose frequency is "Once"
 * is remembered by id (com.announcementsharepreferences.actions) and not shown again; one whose
 * code is 2 asks the member to log in and offers the listener's login button.
 */
public class AnnouncementDialog {
    public static final String PREF_ACTIONS = "com.announcementsharepreferences.actions";
    public static final int CODE_LOGIN = 2;

    public interface Listener {
        void onLoginClicked(DialogInterface dialog, int which);
    }

    public final Context context;
    public final Listener listener;
    public final SharedPreferences prefs;

    public AnnouncementDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * An index at or past the list's size ends the chain, so an empty list shows nothing.
     */
    public void show(final List<AnnouncementAction> actions, final int index) {
        if (index >= actions.size()) {
            return;
        }
        AnnouncementAction action = actions.get(index);
        // The stored set is copied because Android forbids changing the set that getStringSet
        // returns; the copy is the one written back.
        Set<String> shown = new HashSet<>(prefs.getStringSet(PREF_ACTIONS, new HashSet<>()));
        // An announcement with a null id is never skipped. A skip goes straight to the next index
        // without opening a dialog.
        if (action.announcementId != null && shown.contains(action.announcementId)) {
            show(actions, index + 1);
            return;
        }
        // The id is stored before the dialog opens. For example, with [A Once id a, B id b], the
        // first run shows A then B, and later runs skip A and show only B.
        if ("Once".equalsIgnoreCase(action.frequency) && action.announcementId != null) {
            shown.add(action.announcementId);
            prefs.edit().putStringSet(PREF_ACTIONS, shown).apply();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(action.message)
                .setOnDismissListener(d -> show(actions, index + 1));
        if (action.code == CODE_LOGIN) {
            builder.setPositiveButton(SearchStrings.ok, listener::onLoginClicked);
        } else {
            builder.setPositiveButton(SearchStrings.ok, null);
        }
        builder.show();
    }
}
