/*
 * Wraps the shipping type factory as Apollo's ResponseFieldMapper, which turns a response reader
 * for that object into a typed entry.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShippingTypeListMapper : ResponseFieldMapper<Android_salePageQuery.ShippingTypeList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.ShippingTypeList = Android_salePageQuery.ShippingTypeList.invoke(responseReader)
}
