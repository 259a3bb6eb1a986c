package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class MoreInfoMapper : n {
    /**
     * Holds no state; all parsing is delegated to MoreInfo.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.MoreInfo = Android_salePage_extraQuery.MoreInfo.invoke(responseReader)
}
