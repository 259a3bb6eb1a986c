package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

/**
 * Every bank list item is read as a String and typed non-null.
 */
object InstallmentListBankListReader : Function1<p.a, String> {
    override fun invoke(reader: p.a): String = reader.readString()
}
