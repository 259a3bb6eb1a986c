/*
 * ResponseFieldMapper form of ProductReader: map forwards the ResponseReader to
 * GetJalriRelQuery.Product's companion invoke and returns the product.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductMapper : ResponseFieldMapper<GetJalriRelQuery.Product> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Product {
        return GetJalriRelQuery.Product.invoke(responseReader)
    }
}
