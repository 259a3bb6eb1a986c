/*
 * On any button of the store-miss error dialog, reloads the fragment's base page URL in its web
 * view.
 */
package app.coupon.selectstore

import android.content.DialogInterface

import com.torlanix.data.model.newo2o.LocationDetailListResponse

class CouponStoreMissDialogListener(private val webViewClient: CouponSelectStoreFragment, locationDetail: LocationDetailListResponse) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        webViewClient.requireWebView().loadUrl(webViewClient.pageUrl)
    }
}
