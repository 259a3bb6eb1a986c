package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

/**
 * Stateless object, so a single instance serves every SalePage read.
 */
object DataSalePageReader : Function1<p, Android_salePage_extraQuery.SalePage> {
    override fun invoke(reader: p): Android_salePage_extraQuery.SalePage = Android_salePage_extraQuery.SalePage.invoke(reader)
}
