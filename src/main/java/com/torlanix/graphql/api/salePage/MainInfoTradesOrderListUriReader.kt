package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoTradesOrderListUriReader : Function1<p, Android_salePage_extraQuery.TradesOrderListUri> {
    /**
     * Stateless; all parsing is delegated to TradesOrderListUri.invoke.
     */
    override fun invoke(reader: p): Android_salePage_extraQuery.TradesOrderListUri = Android_salePage_extraQuery.TradesOrderListUri.invoke(reader)
}
