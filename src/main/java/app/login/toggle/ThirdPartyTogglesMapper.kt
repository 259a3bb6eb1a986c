/*
 * Converts the third-party toggles query result into ShopStaticSetting and writes its SSO flag
 * into ThirdPartyAuthStore, where the fallback reads it after a failed query.
 */
package app.login.toggle

import android.content.Context
import app.logging.ThirdPartyAuthStore
import app.welcome.model.ShopStaticSetting
import com.torlanix.graphql.api.login.Android_thirdPartyTogglesQuery
import io.reactivex.functions.Function

class ThirdPartyTogglesMapper(val context: Context) : Function<Any, Any> {
    override fun apply(data: Any): Any {
        // The cast throws ClassCastException for anything other than the query's Data.
        data as Android_thirdPartyTogglesQuery.Data
        val storage = ShopStaticSetting(
                data.login?.thirdPartyToggles?.isThirdPartyBasedAuthEnabled,
                data.login?.thirdPartyToggles?.isThirdPartyAppSSOEnabled
                        ?: false
        )


        ThirdPartyAuthStore.getInstance(context).isThirdPartyAuthEnable = storage.isThirdPartyAppSSOEnabled
        return storage
    }
}
