/*
 * Holds the three views of a shipping message row and decides which message a cart calls for. The
 * views are lateinit, so they must be assigned before show runs, or it throws
 * UninitializedPropertyAccessException. fromShoppingCartV4 tests unmapped checkout pages first,
 * then oversea shipping, and falls back to NoMessage.
 */
package app.shoppingcart.checkout

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torlanix.data.model.shoppingcart.v4.PayShippingIntersectionStatus
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class ShippingMessageHolder {

    lateinit var container: FrameLayout
    lateinit var decoView: View
    lateinit var textView: TextView

    /**
     * Shows the container and decoration only; textView's text and visibility are left alone.
     */
    fun show() {
        container.setVisibility(View.VISIBLE)
        decoView.setVisibility(View.VISIBLE)
    }

    enum class ShippingMessageType {
        Unmapping,
        OverseaOverweight,
        NoMessage;

        companion object {
            @JvmStatic
            fun fromShoppingCartV4(shoppingCartV4: ShoppingCartV4): ShippingMessageType {
                // Null cart data or a null list counts as empty, which skips the Unmapping branch.
                val unMappingList = shoppingCartV4.shoppingCartData?.unMappingCheckoutSalePageList ?: emptyList()
                // Unmapped pages only count when none of them is an oversea page without shipping intersection
                if (unMappingList.isNotEmpty()
                        && shoppingCartV4.shoppingCartData?.selectedCheckoutShippingTypeGroup != null
                        && shoppingCartV4.shoppingCartData?.unMappingCheckoutSalePageList
                            ?.firstOrNull { it.payShippingIntersectionStatus == PayShippingIntersectionStatus.OverseaNoIntersection } == null) {
                    // For example, two unmapped pages, a selected shipping group and neither page
                    // with OverseaNoIntersection give Unmapping. If either page has
                    // OverseaNoIntersection, the check falls through to the oversea test.
                    return ShippingMessageType.Unmapping
                }
                return when {
                    // Both flags must be known values: a null in either makes the == false or ==
                    // true test fail, which gives NoMessage.
                    shoppingCartV4.shoppingCartData?.canOverseaShipping == false
                            && shoppingCartV4.shoppingCartData?.hasOverseaSalePage == true -> {
                        ShippingMessageType.OverseaOverweight
                    }
                    else -> ShippingMessageType.NoMessage
                }
            }
        }
    }

}
