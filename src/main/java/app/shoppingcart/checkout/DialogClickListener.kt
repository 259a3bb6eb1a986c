/*
 * Turns a dialog button press into a presenter action chosen by type: 1 reloads the cart through
 * refresh, while 0, 2 and 3 dismiss the dialog; any other type throws.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface

class DialogClickListener(
    val type: Int,
    val presenter: ShoppingCartPresenter,
    val cartData: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> presenter.view.dismissDialog()
            1 -> presenter.refresh()
            2 -> presenter.view.dismissDialog()
            3 -> presenter.view.dismissDialog()
            else -> throw NullPointerException()
        }
    }
}
