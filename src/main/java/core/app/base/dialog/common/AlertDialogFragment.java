package core.app.base.dialog.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * An alert. Arguments: "title", "message", "cancelable",
 * "positiveButtonText" and "negativeButtonText" (a null text leaves its button out). Its listeners
 * don't survive recreation, so a restored alert closes; its caller shows it again where it still applies.
 */
public class AlertDialogFragment extends DialogFragment {

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean("cancelable", true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        if (args.getString("positiveButtonText") != null) {
            builder.setPositiveButton(args.getString("positiveButtonText"), positiveListener);
        }
        if (args.getString("negativeButtonText") != null) {
            builder.setNegativeButton(args.getString("negativeButtonText"), negativeListener);
        }
        return builder.create();
    }
}
