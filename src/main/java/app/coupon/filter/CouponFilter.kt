/*
 * Sorts coupons by kind and checks whether the member's registration time falls inside a coupon's
 * validity window. Every kind test passes the raw kind string through LoginHelper.normalizeKey and
 * compares the result with one fixed lowercase key. The two finders return the first entry whose
 * key is "appfirstdownload". Both period checks read registerDateMillis from the RegisterDateStore
 * singleton at call time; isValidPeriod first parses the item's date strings with a pattern taken
 * from app resources, so the app context must already be available.
 */
package app.coupon.filter

import app.coupon.contract.CouponFilterContract
import app.startup.data.model.coupon.CouponModel
import app.helper.serial.SerialTypeHelper
import app.startup.AppContextHolder
import app.startup.RegisterDateStore
import helper.LoginHelper
import com.torlanix.data.model.php.PhpCouponItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object CouponFilter : CouponFilterContract, SerialTypeHelper {

    var adapter: CouponDetailPresenter = CouponDetailPresenter()

    /**
     * Scans in list order and stops at the first coupon whose normalized type is
     * "appfirstdownload"; a null list, an empty list or no match all give null.
     */
    override fun findFirstDownload(totalCouponList: List<CouponModel>?): CouponModel? {
        var returnCoupon: CouponModel? = null
        val iterator = totalCouponList?.iterator() ?: return null
        while (iterator.hasNext()) {
            val nextCoupon = iterator.next()
            if (LoginHelper.normalizeKey(nextCoupon.couponType) == "appfirstdownload") {
                returnCoupon = nextCoupon
                break
            }
        }
        return returnCoupon
    }

    /**
     * Both bounds are inclusive: with start 100 and end 200, a registration time of 200 passes and
     * 201 fails.
     */
    override fun isInPeriod(startTime: Long, endTime: Long): Boolean {
        val memberRegisterDateMillis = RegisterDateStore.getInstance().registerDateMillis
        return startTime <= memberRegisterDateMillis && endTime >= memberRegisterDateMillis
    }

    override fun findFirstDownloadItem(couponList: ArrayList<PhpCouponItem>?): PhpCouponItem? {
        if (couponList != null) {
            for (item in couponList) {
                if (LoginHelper.normalizeKey(item.coupon.kind) == "appfirstdownload") {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Uses the same inclusive window as isInPeriod, but a ParseException from either date string
     * falls through to false.
     */
    override fun isValidPeriod(item: PhpCouponItem): Boolean {
        try {
            val memberRegisterDateMillis = RegisterDateStore.getInstance().registerDateMillis

            val startTime = SimpleDateFormat(
                AppContextHolder.getAppContext().getString(CouponStrings.date_format_yyyy_mm_dd_hh_mm_ss),
                Locale.getDefault()
            )
                .parse(item.start_date)?.time
            val endTime = SimpleDateFormat(
                AppContextHolder.getAppContext().getString(CouponStrings.date_format_yyyy_mm_dd_hh_mm_ss),
                Locale.getDefault()
            )
                .parse(item.end_date)?.time

            if (startTime == null || endTime == null) {
                return false
            }
            if (startTime <= memberRegisterDateMillis && endTime >= memberRegisterDateMillis) {
                return true
            }
        } catch (e: ParseException) {
            e.stackTrace
        }

        return false
    }

    /**
     * Each kind predicate hands a null kind straight to normalizeKey and matches exactly one key.
     */
    override fun isShopSingleCode(couponKind: String?): Boolean {
        return LoginHelper.normalizeKey(couponKind) == "shopsinglecode"
    }

    override fun isFamilyFamiPort(couponKind: String?): Boolean {
        return LoginHelper.normalizeKey(couponKind) == "familyfamiport"
    }

    override fun isTorlanix(couponKind: String?): Boolean {
        return LoginHelper.normalizeKey(couponKind) == "torlanix"
    }

    override fun isShop(couponKind: String?): Boolean {
        return LoginHelper.normalizeKey(couponKind) == "shop"
    }

    override fun isFamilyCoupon(couponKind: String?): Boolean {
        return LoginHelper.normalizeKey(couponKind) == "familycoupon"
    }

    /** The shop's own serial is the "torlanix" origin type. */
    override fun isGeneral(type: String?): Boolean = isTorlanix(type)

    /**
     * Same test as isFamilyFamiPort, so the kind must normalize to "familyfamiport".
     */
    override fun isFamiport(type: String?): Boolean = isFamilyFamiPort(type)
}
