package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * The result is typed Any, so callers must cast to ShopIntroduction.
 */
class ShopIntroductionMapper: n {
    override fun map(responseReader: p): Any {
        return Android_getSidebarQuery.ShopIntroduction.invoke(responseReader)
    }
}
