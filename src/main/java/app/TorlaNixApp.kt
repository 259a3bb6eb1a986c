package app

import android.app.Application
import android.content.Context
import android.content.Intent
import app.base.infomodule.InfoModuleType
import app.startup.AppContextHolder
import app.startup.provider.ApplicationProvider
import com.torlanix.data.model.php.PhpCouponItem
import helper.LoginHelper

/** The running app as the sidebar reaches it: its context, its login state and its optional modules. */
class TorlaNixApp private constructor() {

    val loginManager = LoginManager()
    /** The info module (articles, albums, videos): its recommendation screen. */
    val infoModuleHelper: InfoModuleHelper? = InfoModuleHelper()
    val couponManager: CouponManager? = CouponManager()

    class LoginManager {
        fun isLogin(): Boolean = LoginHelper.isLoggedIn()
    }

    class InfoModuleHelper {
        fun open(context: Context, type: InfoModuleType) {
            context.startActivity(Intent().setClassName(context, "com.torlanix.module.infomodule.ui.home.InfoModuleRecommendActivity")
                .putExtra("com.torlanix.extra.infoModuleType", type.rawValue))
        }
    }

    class CouponManager {
        val phpCouponHelper = PhpCouponHelper()
    }

    /** The store coupons' "new" badge: a coupon is new until its id has been seen. */
    class PhpCouponHelper {
        fun findFirstCoupon(feed: List<PhpCouponItem>?): PhpCouponItem? = feed?.firstOrNull()

        fun isNewCoupon(item: PhpCouponItem): Boolean =
            getAppContext().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .getInt("com.torlanix.phpcoupon.last.seen", 0) != item.id
    }

    /** The member's sign-in status as last built (CommonUtils.buildMemberStatus; logout rebuilds it). */
    var memberStatus: app.welcome.model.LoginMemberStatus? = null

    /** The member's cart as the app keeps it. */
    val shoppingCartDataManager: app.data.shoppingcart.ShoppingCartDataManager
        get() = AppContextHolder.getInstance().shoppingCartDataManager

    companion object {
        private val single = TorlaNixApp()

        /** The same app under the names the login code uses (Kotlin properties). */
        @get:JvmName("appContextValue")
        val appContext: Context
            get() = getAppContext()

        @get:JvmName("instanceValue")
        val instance: TorlaNixApp?
            get() = getInstance()

        /** The app's settings (shop, hosts, version). */
        val settings: app.config.AppSettings
            get() = app.config.AppSettings.instance

        @JvmStatic
        fun getInstance(): TorlaNixApp = single

        @JvmStatic
        fun getIApplication(): TorlaNixApp = single

        @JvmStatic
        fun getApplication(): Application = AppContextHolder.application ?: getAppContext() as Application

        @JvmStatic
        fun getAppContext(): Context = ApplicationProvider.getInstance().getContext()

        @JvmStatic
        fun getAppResources(): android.content.res.Resources = getAppContext().resources
    }
}
