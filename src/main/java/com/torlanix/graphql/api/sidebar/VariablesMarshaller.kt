package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.f
import e.d.a.g.t.g

class VariablesMarshaller(private val variables: Android_getSidebarQuery.Variables) : f {
    /**
     * Every call writes shopId and all six flags, none skipped whatever their values; shopId uses
     * a different writer call.
     */
    override fun marshal(writer: g) {
        writer.a("shopId", variables.query.shopId)
        writer.f("loadEcouponList", variables.query.loadEcouponList)
        writer.f("loadActivityList", variables.query.loadActivityList)
        writer.f("loadShopIntroduction", variables.query.loadShopIntroduction)
        writer.f("loadCmsSidebarInfo", variables.query.loadCmsSidebarInfo)
        writer.f("loadCategoryList", variables.query.loadCategoryList)
        writer.f("loadCouponList", variables.query.loadCouponList)
    }
}
