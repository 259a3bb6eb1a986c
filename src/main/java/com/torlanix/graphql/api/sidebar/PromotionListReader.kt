package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Item parsing goes to PromotionReader, one shared instance for all items.
 */
object PromotionListReader: (p.a) -> Android_getSidebarQuery.PromotionList {
    override fun invoke(reader: p.a): Android_getSidebarQuery.PromotionList {
        // Reads the list item as a nested object.
        return reader.b(PromotionReader)
    }
}
