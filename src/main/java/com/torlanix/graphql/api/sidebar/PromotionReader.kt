/*
 * Builds a PromotionList from an object reader through its invoke; PromotionListReader passes it
 * to readObject for each list item.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object PromotionReader: (ResponseReader) -> Android_getSidebarQuery.PromotionList {
    override fun invoke(reader: ResponseReader): Android_getSidebarQuery.PromotionList {
        return Android_getSidebarQuery.PromotionList.invoke(reader)
    }
}
