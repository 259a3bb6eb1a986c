package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

/**
 * Same parse as Data1Mapper, used by HotListDataItemReader for each item.
 */
object HotListData1Reader : Function1<p, Android_salePage_extraQuery.Data1> {
    override fun invoke(reader: p): Android_salePage_extraQuery.Data1 = Android_salePage_extraQuery.Data1.invoke(reader)
}
