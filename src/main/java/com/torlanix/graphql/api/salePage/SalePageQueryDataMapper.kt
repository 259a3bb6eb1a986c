/*
 * Maps a whole query response into the root data object by handing the reader to that object's
 * factory, as Apollo's ResponseFieldMapper requires.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SalePageQueryDataMapper : ResponseFieldMapper<Android_salePageQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.Data = Android_salePageQuery.Data.invoke(responseReader)
}
