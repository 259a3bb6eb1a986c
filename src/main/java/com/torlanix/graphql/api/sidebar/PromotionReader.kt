package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * A standalone reader so PromotionListReader can pass it instead of a lambda.
 */
object PromotionReader: (p) -> Android_getSidebarQuery.PromotionList {
    override fun invoke(reader: p): Android_getSidebarQuery.PromotionList {
        return Android_getSidebarQuery.PromotionList.invoke(reader)
    }
}
