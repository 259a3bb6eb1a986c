/*
 * Builds one property list object from a nested reader. SkuListPropertyListReader supplies that
 * reader through readObject for each list item.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object SkuListPropertyListItemReader : (ResponseReader) -> Android_salePageQuery.PropertyList {
    override fun invoke(responseReader: ResponseReader): Android_salePageQuery.PropertyList = Android_salePageQuery.PropertyList.invoke(responseReader)
}
