package com.torlanix.graphql.api.salePage

import e.d.a.g.t.t

object MainInfoPromotionsWriter : Function2<List<Android_salePage_extraQuery.Promotion?>?, t.a, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.Promotion?>?, listItemWriter: t.a) {
        // A null list writes nothing; null promotions still reach d, in order, never skipped.
        list?.forEach {
                value: Android_salePage_extraQuery.Promotion? ->
            listItemWriter.d(value?.marshaller())
        }
    }
}
