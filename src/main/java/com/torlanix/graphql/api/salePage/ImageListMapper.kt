/*
 * ResponseFieldMapper that turns a response reader into an ImageList through ImageList.invoke, the
 * same construction that ImageListElementReader uses.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageListMapper : ResponseFieldMapper<Android_salePageQuery.ImageList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.ImageList {
        return Android_salePageQuery.ImageList.invoke(responseReader)
    }
}
