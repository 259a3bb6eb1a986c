package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Item parsing goes to PromotionReader, one shared instance for all items.
 */
object PromotionListReader: (ResponseReader.ListItemReader) -> Android_getSidebarQuery.PromotionList {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_getSidebarQuery.PromotionList {
        // Reads the list item as a nested object.
        return reader.readObject(PromotionReader)
    }
}
