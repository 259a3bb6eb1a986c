/*
 * Builds one SKU list object from a nested response reader. MajorListSkuListReader passes it to
 * readObject for each list item.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MajorListSkuListItemReader : (ResponseReader) -> Android_salePageQuery.SkuList {
    override fun invoke(responseReader: ResponseReader): Android_salePageQuery.SkuList = Android_salePageQuery.SkuList.invoke(responseReader)
}
