package app.main.common.helper.route

import android.content.Context
import android.os.Bundle
import app.ui.navigation.NavigationHelper

/** Opens the app's pages for the store coupon screens. */
object PageNavigator {

    /** The member login page (extras and requestCode as NavigationHelper.navigateToLogin takes them). */
    @JvmStatic
    fun openLoginPage(context: Context?, extras: Bundle?, from: String?, requestCode: Int?) {
        context ?: return
        NavigationHelper.navigateToLogin(context, extras, from, requestCode)
    }
}
