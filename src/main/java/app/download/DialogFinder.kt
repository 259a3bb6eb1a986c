/*
 * Function object that looks up one view id in a dialog on each call.
 */
package app.download

import android.app.Dialog
import android.view.View

class DialogFinder(val dialog: Dialog, val viewId: Int)
    : () -> View? {
    override fun invoke(): View? {
        return dialog.findViewById(viewId)
    }
}
