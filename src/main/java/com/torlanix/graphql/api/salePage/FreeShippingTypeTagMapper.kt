package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class FreeShippingTypeTagMapper : n {
    /**
     * Holds no state; parsing is delegated to FreeShippingTypeTag.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.FreeShippingTypeTag = Android_salePage_extraQuery.FreeShippingTypeTag.invoke(responseReader)
}
