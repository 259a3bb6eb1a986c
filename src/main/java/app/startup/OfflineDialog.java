/*
 * Builds, without showing, an alert with the offline message and one OK button that calls the
 * given listener; back and outside touches do not close it.
 */
package app.startup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OfflineDialog {
    public AlertDialog dialog;

    public OfflineDialog(Context c, DialogInterface.OnClickListener onPressListener){
        dialog=new AlertDialog.Builder(c)
                .setMessage(c.getString(StringResources.offline_network_disable_msg))
                .setCancelable(false)
                .setPositiveButton(c.getString(StringResources.ok), onPressListener)
                .create();
    }
}
