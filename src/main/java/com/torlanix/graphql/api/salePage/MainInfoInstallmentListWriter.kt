package com.torlanix.graphql.api.salePage

import e.d.a.g.t.t

object MainInfoInstallmentListWriter : Function2<List<Android_salePage_extraQuery.InstallmentList?>?, t.a, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.InstallmentList?>?, listItemWriter: t.a) {
        // A null list writes nothing; null installment entries still reach d, in order, never
        // skipped.
        list?.forEach {
                value: Android_salePage_extraQuery.InstallmentList? ->
            listItemWriter.d(value?.marshaller())
        }
    }
}
