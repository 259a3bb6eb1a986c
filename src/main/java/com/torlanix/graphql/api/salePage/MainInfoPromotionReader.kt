package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoPromotionReader : Function1<p, Android_salePage_extraQuery.Promotion> {
    /**
     * Used by MainInfoPromotionsReader to build each Promotion list item.
     */
    override fun invoke(reader: p): Android_salePage_extraQuery.Promotion = Android_salePage_extraQuery.Promotion.invoke(reader)
}
