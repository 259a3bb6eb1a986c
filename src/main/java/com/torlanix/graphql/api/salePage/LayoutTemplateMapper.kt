package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class LayoutTemplateMapper : n {
    /**
     * Holds no state; parsing is delegated to LayoutTemplate.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.LayoutTemplate = Android_salePage_extraQuery.LayoutTemplate.invoke(responseReader)
}
