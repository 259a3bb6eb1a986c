/*
 * Builds the gift coupon chooser from the stored cart's gift coupons, with one check box per
 * coupon kept by coupon id. Confirming gathers every box into an id-to-checked map and hands it to
 * the data manager. It then marks the cart for a refresh and pops back. refreshCart sets the
 * existing boxes from the stored cart again.
 */
package app.main.module.shoppingcart.ui.checksalepage.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import app.data.shoppingcart.ShoppingCartDataManager
import app.main.module.shoppingcart.R
import app.main.module.shoppingcart.ui.ShoppingCartBaseFragment

/**
 * The cart's gift coupon chooser: one check box per gift e-coupon of the cart. Confirming keeps
 * the choice in the stored cart and goes back to the cart, which has it recalculated.
 */
class ShoppingCartFragment : ShoppingCartBaseFragment() {

    /**
     * Keeps coupon order. If two coupons share an id, the later box replaces the earlier one in
     * the map, though both stay on screen.
     */
    private val checkBoxes = LinkedHashMap<Long, CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        // With no cart data or no coupon list, the chooser holds only the confirm button.
        val coupons = mIShoppingCartDataManager.shoppingCart.shoppingCartData?.giftECouponCouponDetailList ?: emptyList()
        // Cleared so that a recreated view does not keep the boxes of the previous one.
        checkBoxes.clear()
        for (coupon in coupons) {
            val checkBox = CheckBox(context)
            checkBox.text = coupon.Name
            checkBox.isChecked = coupon.isSelected
            checkBoxes[coupon.Id] = checkBox
            list.addView(checkBox)
        }
        val confirm = Button(context)
        confirm.setText(R.string.ok)
        confirm.setOnClickListener { applySelection() }
        list.addView(confirm)
        val scrollView = ScrollView(context)
        scrollView.addView(list)
        return scrollView
    }

    private fun applySelection() {
        val selection = HashMap<Long, Boolean>()
        // Every box is sent, checked or not, so the data manager gets the whole choice rather than
        // only the changes.
        checkBoxes.forEach { (id, checkBox) -> selection[id] = checkBox.isChecked }
        mIShoppingCartDataManager.selectGiftECoupons(selection)
        // The refresh status is set after the new choice is stored. popBackStack then returns to
        // the previous screen.
        mIShoppingCartDataManager.setStatus(ShoppingCartDataManager.ShoppingCartAction.RefreshShoppingCart)
        parentFragmentManager.popBackStack()
    }

    /** The check boxes show the choice the stored cart holds. */
    override fun refreshCart() {
        val coupons = mIShoppingCartDataManager.shoppingCart.shoppingCartData?.giftECouponCouponDetailList ?: emptyList()
        // Only coupons that have a box are updated. Coupons no longer in the cart keep their box
        // as it was.
        coupons.forEach { coupon -> checkBoxes[coupon.Id]?.isChecked = coupon.isSelected }
    }
}
