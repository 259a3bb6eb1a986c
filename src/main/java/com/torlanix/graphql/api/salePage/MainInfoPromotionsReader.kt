package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoPromotionsReader : Function1<p.a, Android_salePage_extraQuery.Promotion> {
    /**
     * Each promotion item goes through MainInfoPromotionReader, ending in Promotion.invoke.
     */
    override fun invoke(reader: p.a): Android_salePage_extraQuery.Promotion = reader.b(MainInfoPromotionReader)
}
