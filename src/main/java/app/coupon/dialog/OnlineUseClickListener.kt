/*
 * On click, reports whether the given radio button is checked to the callback, then dismisses the
 * dialog.
 */
package app.coupon.dialog

import android.content.DialogInterface
import android.widget.RadioButton

class OnlineUseClickListener(val callback: DialogCallback, val button: RadioButton) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, position: Int) {
        callback.onUseOnline(button.isChecked)
        dialog.dismiss()
    }
}
