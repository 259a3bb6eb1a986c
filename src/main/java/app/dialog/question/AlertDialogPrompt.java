/*
 * Builds an AlertDialog from the argument bundle and passes each button tap to a listener field
 * that is read at tap time. A button appears only when its text argument is present.
 */
package app.dialog.question;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A question dialog: title, message and up to two buttons from the arguments ("title", "message",
 * "positiveButtonText", "negativeButtonText"), each button calling its listener when one is set.
 */
public class AlertDialogPrompt extends DialogFragment {

    /**
     * These are plain fields, not saved with the arguments, so a fragment the framework recreates
     * starts with both set to null, and its buttons then only dismiss.
     */
    public DialogInterface.OnClickListener positiveListener;

    public DialogInterface.OnClickListener negativeListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When no arguments are set, an empty bundle is used, so each getString below yields null
        // and the dialog gets no title, no message and no buttons.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        String positive = args.getString("positiveButtonText");
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, which);
                }
            });
        }
        String negative = args.getString("negativeButtonText");
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, which);
                }
            });
        }
        return builder.create();
    }
}
