/*
 * Fills the coupon code panel: a title chosen by the coupon's origin type, a PIN subtitle for
 * famiport coupons, and the first serial number as the code.
 */
package app.coupon.detail.ui

import android.view.View
import android.widget.TextView
import app.coupon.filter.CouponStrings
import app.coupon.R
import app.helper.serial.SerialTypeHelper
import app.startup.AppContextHolder
import com.torlanix.data.model.php.PhpCouponUseStatus

class CouponCodeView(view: View) {

    /**
     * Nullable because it is looked up by id, but bind dereferences it with !! for famiport
     * coupons, so their layout must include it.
     */
    private val subtitleView: TextView? = view.findViewById<TextView>(R.id.coupon_using_code_subtitle)
    private val titleView = view.findViewById<TextView>(R.id.coupon_using_code_title)
    private val codeView = view.findViewById<TextView>(R.id.coupon_using_code_code)


    fun bind(use: PhpCouponUseStatus, helper: SerialTypeHelper, defaultUsed: Boolean) {

        titleView.text = if (helper.isGeneral(use.coupon.serial_number_origin_type)) {
            AppContextHolder.getContext().getString(CouponStrings.coupon_using_code_title_torlanix)
        } else {
            AppContextHolder.getContext().getString(CouponStrings.coupon_using_code_title_family_famiport)
        }

        when {
            // This branch sets the final title, replacing the one assigned just above;
            // non-famiport coupons end with the torlanix title.
            helper.isFamiport(use.coupon.serial_number_origin_type) -> {
                titleView.setText(CouponStrings.coupon_using_code_title_family_famiport)
                subtitleView!!.setText(CouponStrings.coupon_using_code_title_family_famiport_pin)
                subtitleView.visibility = View.VISIBLE
            }
            else -> titleView.setText(CouponStrings.coupon_using_code_title_torlanix)
        }
        // code
        codeView.text = use.coupon.serial_number1
        // A null or empty first serial number hides the title, while the code text is still set.
        titleView.visibility = if (use.coupon.serial_number1.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
