/*
 * Backs the coupon data source with the app's API client for network calls and default shared
 * preferences for the first-download flag. Fetch and take pass the client's Flowables straight
 * through.
 */
package app.coupon.detail.ui

import android.content.Context
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeStatus
import com.torlanix.retrofit.TorlaNixApiClient
import android.preference.PreferenceManager
import io.reactivex.Flowable

class CouponDataSourceImpl(private val context: Context) : CouponDataSource {
	override fun fetchCouponDetail(couponId: Int): Flowable<PhpCouponList> {
		return TorlaNixApiClient.couponDetail(couponId)
	}

	override fun takeCoupon(couponId: Int): Flowable<PhpCouponTakeStatus> {
		return TorlaNixApiClient.takeCoupon(couponId)
	}

	override fun isFirstDownloadPicked(): Boolean {
		// Reads false until markFirstDownloadPicked has stored true, so the key string must match
		// in both methods.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.coupon.is.firstdownload.picked", false)
	}

	override fun markFirstDownloadPicked(item: PhpCouponItem) {
		val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
		editor.putBoolean("com.coupon.is.firstdownload.picked", true)
		// commit writes synchronously, so the flag is stored before this returns.
		editor.commit()
	}
}
