package com.torlanix.graphql.api.salePage

import e.d.a.g.t.t

object HotListWriter : Function2<List<Android_salePage_extraQuery.Data1?>?, t.a, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.Data1?>?, listItemWriter: t.a) {
        // A null list writes nothing; null elements still reach d, in order, never skipped.
        list?.forEach {
                value: Android_salePage_extraQuery.Data1? ->
            listItemWriter.d(value?.marshaller())
        }
    }
}
