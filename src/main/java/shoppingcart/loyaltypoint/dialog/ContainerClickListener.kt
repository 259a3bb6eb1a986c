package shoppingcart.loyaltypoint.dialog

import android.view.View

/**
 * Set on the points dialog's card: a tap on the card stays on the card (and hides the keyboard's
 * focus from the amount field), so only taps outside it reach the dialog's window.
 */
class ContainerClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View) {
        v.requestFocus()
    }

    companion object {
        val instance = ContainerClickListener()
    }
}
