/*
 * Closes the dialog in the shared holder on click, and does nothing while the holder is still
 * empty.
 */
package app.shoppingcart.deliveryperiod

import android.app.AlertDialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogDismissListener(private val dialogRef: Ref.ObjectRef<AlertDialog>) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogRef.element?.dismiss()
    }
}
