package com.torlanix

import android.content.Context
import app.config.AppSettings
import app.data.shoppingcart.ShoppingCartDataManager
import app.startup.AppContextHolder
import app.welcome.model.LoginMemberStatus

/**
 * The running app as the member and cart code reach it: the application's context, the app's
 * settings, the member's sign-in status (rebuilt on logout) and the member's cart.
 */
class TorlaNixApp private constructor() {

    /** The member's sign-in status as last built (CommonUtils.buildMemberStatus). */
    var memberStatus: LoginMemberStatus? = null

    /** The member's cart as the app keeps it. */
    val shoppingCartDataManager: ShoppingCartDataManager
        get() = AppContextHolder.getInstance().shoppingCartDataManager

    companion object {
        private val app = TorlaNixApp()

        @get:JvmName("appContextValue")
        val appContext: Context
            get() = AppContextHolder.getAppContext()

        @JvmStatic
        fun getAppContext(): Context = appContext

        @get:JvmName("instanceValue")
        val instance: TorlaNixApp?
            get() = app

        @JvmStatic
        fun getInstance(): TorlaNixApp = app

        /** The app's settings (shop, hosts, version). */
        val settings: AppSettings
            get() = AppSettings.instance
    }
}
