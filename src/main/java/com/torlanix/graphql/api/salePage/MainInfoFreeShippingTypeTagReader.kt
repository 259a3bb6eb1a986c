package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoFreeShippingTypeTagReader : Function1<p, Android_salePage_extraQuery.FreeShippingTypeTag> {
    /**
     * Stateless; parses exactly as FreeShippingTypeTagMapper does, via FreeShippingTypeTag.invoke.
     */
    override fun invoke(reader: p): Android_salePage_extraQuery.FreeShippingTypeTag = Android_salePage_extraQuery.FreeShippingTypeTag.invoke(reader)
}
