package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

/**
 * Each list item goes through HotListData1Reader, so it ends in Data1.invoke.
 */
object HotListDataItemReader : Function1<p.a, Android_salePage_extraQuery.Data1> {
    override fun invoke(reader: p.a): Android_salePage_extraQuery.Data1 = reader.b(HotListData1Reader)
}
