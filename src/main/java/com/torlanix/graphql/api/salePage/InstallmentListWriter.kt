package com.torlanix.graphql.api.salePage

import e.d.a.g.t.t

object InstallmentListWriter : Function2<List<String>?, t.a, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: t.a) {
        // A null list writes nothing; the non-null strings go to a in list order.
        list?.forEach {
                value: String->
            listItemWriter.a(value)
        }
    }
}
