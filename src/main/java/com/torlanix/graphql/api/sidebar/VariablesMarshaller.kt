/*
 * Writes the sidebar query's variables as input fields: the shop id as an int, then six boolean
 * flags, each read from variables.query and written under its own field name.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val variables: Android_getSidebarQuery.Variables) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Values are read from variables.query each time marshal runs, not captured when the
        // marshaller is built.
        writer.writeInt("shopId", variables.query.shopId)
        writer.writeBoolean("loadEcouponList", variables.query.loadEcouponList)
        writer.writeBoolean("loadActivityList", variables.query.loadActivityList)
        writer.writeBoolean("loadShopIntroduction", variables.query.loadShopIntroduction)
        writer.writeBoolean("loadCmsSidebarInfo", variables.query.loadCmsSidebarInfo)
        writer.writeBoolean("loadCategoryList", variables.query.loadCategoryList)
        writer.writeBoolean("loadCouponList", variables.query.loadCouponList)
    }
}
