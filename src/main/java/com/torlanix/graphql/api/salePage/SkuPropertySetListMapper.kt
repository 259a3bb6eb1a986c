/*
 * Wraps the SKU property set factory as Apollo's ResponseFieldMapper, so each call to map builds
 * one typed entry from a response reader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkuPropertySetListMapper : ResponseFieldMapper<Android_salePageQuery.SkuPropertySetList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.SkuPropertySetList =
            Android_salePageQuery.SkuPropertySetList.invoke(responseReader)
}
