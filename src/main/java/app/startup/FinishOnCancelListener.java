/*
 * Finishes the held MainActivity whenever the dialog it is set on is cancelled, so cancelling that
 * dialog also leaves the screen.
 */
package app.startup;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class FinishOnCancelListener implements DialogInterface.OnCancelListener {
  public final MainActivity activity;

  public FinishOnCancelListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.finish();
  }
}
