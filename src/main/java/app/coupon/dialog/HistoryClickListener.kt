/*
 * On any button click, reads the coupon history scheme URL from resources and navigates to it with
 * a null second argument and an empty Bundle.
 */
package app.coupon.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.ui.navigation.NavigationHelper
import app.startup.SearchStrings

class HistoryClickListener(val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val url: String = context.resources.getString(SearchStrings.scheme_coupon_history)
        NavigationHelper.navigate(context, null, url, Bundle())
    }
}
