/*
 * Exposes HotList parsing as a ResponseFieldMapper by passing the reader unchanged to
 * HotList.invoke, which builds the result.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HotListMapper : ResponseFieldMapper<Android_salePage_extraQuery.HotList> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.HotList = Android_salePage_extraQuery.HotList.invoke(responseReader)
}
