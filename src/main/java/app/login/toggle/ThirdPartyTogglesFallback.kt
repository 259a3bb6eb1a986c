/*
 * Acts as an RxJava error handler: whatever Throwable arrives, it rebuilds ShopStaticSetting from
 * the two flags currently kept in ThirdPartyAuthStore instead of propagating the error.
 */
package app.login.toggle

import android.content.Context
import app.logging.ThirdPartyAuthStore
import app.welcome.model.ShopStaticSetting
import io.reactivex.functions.Function

class ThirdPartyTogglesFallback(val context: Context) : Function<Throwable, Any> {
    override fun apply(it: Throwable): Any {
        val thirdPartyAuthStore = ThirdPartyAuthStore.getInstance(context)
        val fallbackStorage = ShopStaticSetting(
                thirdPartyAuthStore
                        .isUseThirdPartyLogin,
                thirdPartyAuthStore.isThirdPartyAuthEnable
        )
        return fallbackStorage
    }
}
