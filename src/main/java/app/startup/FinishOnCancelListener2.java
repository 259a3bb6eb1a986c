/*
 * Ends the held MainActivity as soon as the dialog it listens to is cancelled; which dialog it was
 * does not change the outcome.
 */
package app.startup;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class FinishOnCancelListener2 implements DialogInterface.OnCancelListener{
    public final MainActivity activity;

    public FinishOnCancelListener2(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
