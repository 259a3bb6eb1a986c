/*
 * Shows a non-cancelable dialog after a coupon exchange, choosing its message and buttons from the
 * coupon's type, its use start time and its checkout and use flags. showDialog fills one
 * DialogBehavior spec, then builds an AlertDialog from it. Button clicks run the spec's lambdas,
 * which are bound references to ExchangeNavigator methods for gift coupons and to ExchangeCallback
 * methods for every other coupon type. A gift coupon that can neither be checked out nor used gets
 * no dialog.
 */
package app.coupon.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.coupon.exchange.ECouponModel
import app.coupon.filter.CouponStrings
import app.shophome.mapper.CouponDiscountUtils
import com.torlanix.data.model.gson.TorlanixDate

class ExchangeDialog(
    otherContext: Context,
    otherCoupon: ECouponModel,
    otherCallback: ExchangeCallback,
    otherNavigator: ExchangeNavigator,
) {
    /**
     * Targets for non-gift coupons: the positive button goes to the list and the negative button
     * goes to my list.
     */
    interface ExchangeCallback {
        fun goToMyList()

        fun goToList()
    }

    /**
     * Used only for gift coupons: getMessage supplies the text in every gift case, and the other
     * methods back the buttons.
     */
    interface ExchangeNavigator {
        fun getMessage(): String

        fun goToDetail()

        fun goToShoppingCart()

        fun goToMyList()
    }

    val context = otherContext

    val coupon = otherCoupon

    val callback = otherCallback

    val navigator = otherNavigator

    /**
     * Mutable spec filled by showDialog. A null button text leaves that button off the dialog, and
     * a null behavior leaves the button doing nothing except closing the dialog.
     */
    data class DialogBehavior(
        var message: String? = null,
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null,
        var positiveBehavior: (() -> Unit)? = null,
        var negativeBehavior: (() -> Unit)? = null
    )

    fun showDialog() {

        val spec = DialogBehavior()
        /**
         * Points to the same object as spec, so the branches can mutate spec directly. Setting
         * this to null is the only way to suppress the dialog.
         */
        var dialogSpec: DialogBehavior? = spec

        if (CouponDiscountUtils.isGiftType(coupon.discountTypeDef)) {
            // 已兑换的为礼品券

            val usingStartDateTime: TorlanixDate = coupon.usingStartDateTime
            val now: Long = System.currentTimeMillis()
            // If now is at or before the use start, the gift coupon gets only a view-detail button
            // and no negative button. For example, with a start of 1000 and now equal to 1000,
            // this branch is taken.
            if (now <= usingStartDateTime.timeLong) {
                val giftCoupon: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_checkdetail)

                spec.message = navigator.getMessage()
                spec.positiveButtonText = giftCoupon
                spec.positiveBehavior = navigator::goToDetail
            } else {
                // Both flags are tested first, so the checkout-only branch below runs only when
                // canUse is false.
                if (coupon.canCheckout && coupon.canUse) {
                    // 如果可结账并且可使用
                    val giftCouponCheckout: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_use)
                    val giftCouponNotUse: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_not_use)

                    spec.message = navigator.getMessage()
                    spec.positiveButtonText = giftCouponCheckout
                    spec.positiveBehavior = navigator::goToDetail
                    spec.negativeButtonText = giftCouponNotUse
                    spec.negativeBehavior = navigator::goToMyList
                } else if (coupon.canCheckout) {
                    // 如果可结账

                    val giftCouponCheckout: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_checkout)
                    val giftCouponNotUse: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_not_use)

                    spec.message = navigator.getMessage()
                    spec.positiveButtonText = giftCouponCheckout
                    // Only the checkout-only case sends the positive button to the shopping cart;
                    // the other two cases open the detail.
                    spec.positiveBehavior = navigator::goToShoppingCart
                    spec.negativeButtonText = giftCouponNotUse
                    spec.negativeBehavior = navigator::goToMyList
                } else if (coupon.canUse) {
                    // 如果可使用
                    val giftCouponCheckout: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_use)
                    val giftCouponNotUse: String = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_not_use)

                    spec.message = navigator.getMessage()
                    spec.positiveButtonText = giftCouponCheckout
                    spec.positiveBehavior = navigator::goToDetail
                    spec.negativeButtonText = giftCouponNotUse
                    spec.negativeBehavior = navigator::goToMyList

                } else {
                    // A started gift coupon with neither flag set shows nothing.
                    dialogSpec = null
                }
            }
        } else {
            // 兑换成功

            val exchangeSuccess: String = context.getString(CouponStrings.coupon_point_exchange_list_exchange_success)
            val exchangeContinue: String = context.getString(CouponStrings.coupon_point_exchange_list_continue)
            val checkMyMarketingList: String = context.getString(CouponStrings.coupon_point_exchange_list_check)

            // Non-gift coupons use a fixed success text instead of navigator.getMessage().
            spec.message = exchangeSuccess
            spec.positiveButtonText = exchangeContinue
            spec.positiveBehavior = callback::goToList
            spec.negativeButtonText = checkMyMarketingList
            spec.negativeBehavior = callback::goToMyList
        }

        dialogSpec?.let {

            // Not cancelable, so a back press or an outside tap cannot dismiss it and the user
            // must press a button. In the not-yet-started gift case, that is the single positive
            // button.
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog
                .Builder(context)
                .setCancelable(false)

            alertDialogBuilder.setMessage(it.message ?: "")
            if (null != it.positiveButtonText) {
                // The button is added whenever its text is set. The lambda ignores which dialog or
                // button fired, and AlertDialog closes itself after the click.
                alertDialogBuilder.setPositiveButton(it.positiveButtonText, { dialog: DialogInterface, position: Int ->
                    it.positiveBehavior?.invoke()
                })
            }
            if (null != it.negativeButtonText) {
                alertDialogBuilder.setNegativeButton(it.negativeButtonText, { dialog: DialogInterface, position: Int ->
                    it.negativeBehavior?.invoke()
                })
            }
            // Creates and displays the dialog in one call, and no reference to it is kept.
            alertDialogBuilder.show()
        }
    }
}
