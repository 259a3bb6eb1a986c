/*
 * Implements the footer listener in three ways. It forwards data changes to the view's
 * onDataChanged callback, shows a two-button description dialog, and opens LoyaltyPointDialog. The
 * view's callback may be null, and both paths that read it handle that case.
 */
package shoppingcart.loyaltypoint.dialog

import android.content.Context
import android.content.DialogInterface
import app.ui.action.ActionCallback as ActionLauncher
import app.cart.v4.ResourceStringRes
import app.startup.SearchStrings
import app.ui.navigation.NavigationHelper
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointFooterView
import java.math.BigDecimal
import shoppingcart.loyaltypoint.dialog.footer.LoyaltyPointFooterListener

internal class LoyaltyPointFooterPresenter(
    private val view: LoyaltyPointFooterView,
    private val context: Context
) : LoyaltyPointFooterListener {

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Does nothing when the view has no callback set.
     */
    override fun notifyDataChanged(isUsing: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal) {
        val onDataChanged = view.onDataChanged
        onDataChanged?.invoke(isUsing, checkoutPoints, checkoutDiscountPrice)
    }

    /**
     * OK dismisses through the shared DismissClickListener. The second button builds the default
     * route and runs it with this presenter's context.
     */
    override fun showDescriptionDialog(description: String) {
        NavigationHelper.showTwoButtonDialog(
            context,
            description,
            true,
            context.getString(SearchStrings.ok),
            DismissClickListener,
            context.getString(ResourceStringRes.shoppingcart_loyalty_point_know_more),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    val action = NavigationHelper.buildDefaultRoute()
                    (action as ActionLauncher).runAction(context)
                }
            }
        )
    }

    /**
     * The callback is read once here, so the dialog keeps whatever the view held when it opened. A
     * null callback is replaced by the no-op object, so confirming always has something to invoke.
     */
    override fun showLoyaltyPointDialog(
        data: LoyaltyPointFooterDataWrapper
    ) {
        val onDataChanged = view.onDataChanged
        LoyaltyPointDialog(
            context,
            data,
            onDataChanged ?: EmptyDataChangedCallback
        ).show()
    }

    /**
     * Ignores all three arguments.
     */
    private object EmptyDataChangedCallback : (Boolean, BigDecimal, BigDecimal) -> Unit {
        override fun invoke(isUsing: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal) {
        }
    }
}
