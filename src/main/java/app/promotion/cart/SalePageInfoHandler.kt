/*
 * Handles loaded sale page info for a tapped promotion item. Any return code other than API0001
 * shows an error toast. For a product with SKU choices, it stores the tab index and tag on the
 * fragment, then opens a SkuDialog in shopping-cart or promotion mode. A product without SKUs is
 * added straight to the basket with quantity 1, using the first SKU entry, and its tab row is
 * refreshed.
 */
package app.promotion.cart

import app.shop.salepage.ApiReturnCode
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.module.promotion.R
import app.promotion.cart.item.PromotionSalePageItem
import app.salepage.sku.SkuDialog
import com.torlanix.ui.AddShoppingCartButton
import app.widget.ScreenUtils

class SalePageInfoHandler(
    private val holder: PromotionSalePageItem,
    private val presenter: PromotionCartPresenter,
    private val position: Int,
    private val keepTabId: StringBuilder
) : Function1<SalePageWrapper, Unit> {

    override fun invoke(salePageWrapper: SalePageWrapper) {
        presenter.fragment.run {
            // Progress is hidden first, so it goes away on success and on failure alike.
            hideProgress()
            if (salePageWrapper.getSalePageV2InfoReturnCode() == ApiReturnCode.API0001.name) {
                // The tag is read from the shared StringBuilder when the result arrives, so any
                // change made to it after construction is seen here.
                val tagId = keepTabId.toString()
                if (salePageWrapper.hasSKU()) {
                    val addButtonType = if (mPresenter.isShoppingCart) {
                        AddShoppingCartButton.Mode.ShoppingCart()
                    } else {
                        AddShoppingCartButton.Mode.Promotion()
                    }
                    tabIndex = position
                    promotionTag = tagId
                    SkuDialog.create(
                        activity,
                        salePageWrapper,
                        addButtonType,
                        basketLayout.basketItemList,
                        null
                    ).show()
                } else {
                    holder.isAdded = true
                    // Index 0 requires a non-empty SKU list; an empty list throws.
                    basketLayout.addBasketItem(
                        holder,
                        salePageWrapper.getSKUPropertySetList()[0].SaleProductSKUId,
                        1,
                        "",
                        salePageWrapper.getSKUPropertySetList()[0].Price,
                        false,
                        salePageWrapper.getTitle(),
                        tagId,
                        PromotionQtyChangeListener(this)
                    )
                    refreshTabItem(position, tagId)
                }
            } else {
                ScreenUtils.showErrorToast(context, context?.getString(R.string.salepage_error_message))
            }
        }
    }
}
