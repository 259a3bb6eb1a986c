/*
 * A function object that returns the private shop-contract preferences file; MemberSettings passes
 * it to lazy.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences

class ShopContractPrefsProvider(private val context: Context) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("com.torlanix.shopcontract", Context.MODE_PRIVATE)
    }
}
