/*
 * Maps a response reader to a ShopIntroduction through its invoke, so the result comes back typed
 * only as Any.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShopIntroductionMapper: ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return Android_getSidebarQuery.ShopIntroduction.invoke(responseReader)
    }
}
