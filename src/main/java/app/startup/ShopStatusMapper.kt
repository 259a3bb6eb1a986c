/*
 * Maps an app-enable-status query response to a ShopStatus whose IsEnable flag defaults to false
 * when the response carries no value.
 */
package app.startup

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppEnableStatusQuery
import io.reactivex.functions.Function

object ShopStatusMapper : Function<Response<*>, ShopStatus> {

    override fun apply(t: Response<*>): ShopStatus {
        val output = ShopStatus()
        output.IsEnable = (t.data as AppEnableStatusQuery.Data?)?.appState?.appEnableStatus?.isEnable ?: false
        return output
    }

}
