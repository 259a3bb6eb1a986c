package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * The result is typed Any, so callers must cast it to Data.
 */
class DataMapper: n {
    override fun map(responseReader: p): Any {
        return Android_getSidebarQuery.Data.invoke(responseReader)
    }
}
