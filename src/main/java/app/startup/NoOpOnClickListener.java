/*
 * Ignores the dialog button press it receives, so the button does nothing beyond what the dialog
 * itself does on a click.
 */
package app.startup;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class NoOpOnClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public NoOpOnClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // do nothing
  }
}
