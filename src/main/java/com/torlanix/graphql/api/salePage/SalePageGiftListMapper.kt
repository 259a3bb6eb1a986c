/*
 * Wraps the sale page gift factory as Apollo's ResponseFieldMapper, which turns a response reader
 * for that object into a typed entry.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SalePageGiftListMapper : ResponseFieldMapper<Android_salePageQuery.SalePageGiftList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.SalePageGiftList = Android_salePageQuery.SalePageGiftList.invoke(responseReader)
}
