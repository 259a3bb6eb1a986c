/*
 * Routes basket events from PromotionBasketLayout to the promotion detail fragment. After each
 * basket update it rebuilds the tab badges: every badge is cleared, each tag's item quantities are
 * summed and written to the tab with the matching tagId, and then the pager adapter is refreshed.
 * Plus and minus clicks on a basket row become quantity changes of +1 or -1 through changeItemQty.
 * Removals and deletions open the fragment's delete-or-move dialog. The other callbacks show or
 * hide progress, report analytics events, open sale pages or the promotion page, and show
 * quantity-limit toasts or calculation errors.
 */
package app.promotion.cart

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import com.torlanix.module.promotion.R
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import app.ui.navigation.NavigationHelper
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import app.widget.ScreenUtils
import app.analytics.EventTracker
import java.math.BigDecimal

class PromotionBasketActionListener(private val fragment: PromotionDetailFragment) : PromotionBasketLayout.BasketListener {
    override fun onBasketUpdated() {

        val adapter = fragment.mViewPagerAdapter

        /**
         * Reset all tab badge text value to empty string
         */
        fragment.mViewPagerAdapter.tabs?.forEach { tab ->
            tab.badgeText = ""
        }

        /**
         * Set badge text value from grouped basket item list
         */
        fragment.basketLayout.groupedBasketItemList.keys.forEach { tagId ->
            var badgeNumber = 0
            // A tag that appears in the basket but has no tab is skipped by the firstOrNull lookup
            // below; a tab with no basket items keeps the empty badge set above.
            val basketItemList = fragment.basketLayout.groupedBasketItemList[tagId]
            basketItemList?.forEach {
                badgeNumber += it.qty
            }

            /**
             * Assign the badge number to each tab
             */
            adapter.tabs?.firstOrNull { it.tagId == tagId }?.apply {
                // Example: quantities 60 and 50 sum to 110, which is shown as "99+"; a tag whose
                // items sum to 0 keeps an empty badge.
                badgeText = if (badgeNumber > 99) {
                    "99+"
                } else if (badgeNumber == 0) {
                    ""
                } else {
                    badgeNumber.toString()
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Only the two ids are used; an add always raises the quantity by exactly one, whatever qty
     * says.
     */
    override fun onBasketItemAdded(saleproductId: Int, skuId: Int, skuProperty: String, price: BigDecimal, imgUrl: String, iconUrl: String, qty: Int) {
        fragment.basketLayout.changeItemQty(saleproductId, skuId, 1)
    }

    /**
     * Lowers the quantity by exactly one; every argument except the two ids is ignored.
     */
    override fun onBasketItemUpdated(saleproductId: Int, skuId: Int, skuProperty: String, price: BigDecimal, imgUrl: String, iconUrl: String, qty: Int) {
        fragment.basketLayout.changeItemQty(saleproductId, skuId, -1)
    }

    override fun onBasketItemRemoved(salePageId: Long, skuId: Long, qty: Int, tagId: String) {
        fragment.showDeleteOrMoveDialog(tagId, salePageId, skuId, qty)
    }

    override fun onBasketItemChanged(salePageId: Long, skuId: Long, source: String, qty: Int) {
        fragment.showDeleteOrMoveDialog(source, salePageId, skuId, qty)
    }

    override fun onBasketTagClicked() {
        val bundle = Bundle()
        // The promotion id and the shopping-cart flag travel in the bundle to the page opened by
        // the new-promotion scheme.
        bundle.putInt(
            "com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId",
            fragment.mPresenter.promotionId
        )
        bundle.putBoolean(
            "com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart",
            fragment.mPresenter.isShoppingCart
        )
        NavigationHelper.navigate(
            fragment.context, null, fragment.getString(R.string.scheme_new_promotion), bundle
        )
    }

    override fun onTrack(label: String) {
        // Each event is logged under the PromotionDetail category, with the promotion id as its
        // value.
        EventTracker.trackEventCategory("PromotionDetail", label, fragment.mPresenter.promotionId.toString())
    }

    override fun onCheckoutStart() {
        fragment.showProgress()
    }

    override fun onCheckoutSucceeded() {
        fragment.hideProgress()
    }

    @SuppressLint("StringFormatInvalid")
    fun onQtyLimit(qty: Int) {
        ScreenUtils.showQtyToast(
            fragment.context,
            fragment.getString(R.string.promote_selling_qty_message, qty.toString())
        )
    }

    override fun onCalculateError(message: String) {
        // Pressing OK finishes the hosting activity if there is one, so the error also closes the
        // screen.
        NavigationHelper.showOkDialog(fragment.context, message, DialogInterface.OnClickListener { dialog, which ->
            fragment.activity?.finish()
        })
    }

    override fun onSalePageRemoved(skuId: Long) {
        fragment.onSalePageUnavailable(skuId)
    }

    /** One more of a basket item, up to what can be sold. */
    override fun onBasketPlusClick(salePage: PromotionEngineCalculateSalePage) {
        // Example: with qty 5 and maxQty 5, the limit toast names 5 and nothing is added; with qty
        // 4, one more is added.
        if (salePage.qty >= salePage.maxQty) {
            onQtyLimit(salePage.maxQty)
        } else {
            onBasketItemAdded(salePage.salePageId.toInt(), salePage.saleProductSKUId.toInt(), salePage.skuDisplayTitle ?: "",
                salePage.price, salePage.salePageImageUrl ?: "", "", salePage.qty)
        }
    }

    /** One less of a basket item; the last one goes with the delete button. */
    override fun onBasketMinusClick(salePage: PromotionEngineCalculateSalePage) {
        // Example: qty 2 drops to 1, while qty 1 is left as it is.
        if (salePage.qty > 1) {
            onBasketItemUpdated(salePage.salePageId.toInt(), salePage.saleProductSKUId.toInt(), salePage.skuDisplayTitle ?: "",
                salePage.price, salePage.salePageImageUrl ?: "", "", salePage.qty)
        }
    }

    /** Asks whether to delete the item or move it to the favourites (its row in the basket goes along). */
    override fun onBasketDeleteClick(salePage: PromotionEngineCalculateSalePage) {
        // The row is matched by reference, not by equality. If no row holds this exact object,
        // position is -1, and the dialog receives -1.
        val position = fragment.basketLayout.mAdapter.items.indexOfFirst { it.salePage === salePage }
        fragment.showDeleteOrMoveDialog(salePage.saleProductTitle ?: "", salePage.salePageId, salePage.saleProductSKUId, position)
    }

    override fun onSalePageClicked(salePageId: Int) {
        // The shopping-cart flag chooses which sale page screen opens.
        if (fragment.mPresenter.isShoppingCart) {
            NavigationHelper.openSalePageForCart(fragment.activity, salePageId)
        } else {
            NavigationHelper.openSalePage(fragment.activity, salePageId)
        }
    }
}
