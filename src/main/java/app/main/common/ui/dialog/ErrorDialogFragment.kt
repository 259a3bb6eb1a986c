/*
 * Builds a non-cancelable alert from the "title" and "message" arguments; a missing argument gives
 * null and that part is left out.
 */
package app.main.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** An error message (arguments "title", "message") with an OK button that runs onClickListener. */
class ErrorDialogFragment : DialogFragment() {

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is built.
     */
    var onClickListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps don't dismiss it; only OK does.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(android.R.string.ok, onClickListener)
            .create()
    }
}
