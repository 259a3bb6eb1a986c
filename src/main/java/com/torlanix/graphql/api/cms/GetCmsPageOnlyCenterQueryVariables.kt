package com.torlanix.graphql.api.cms

import e.d.a.g.k
import e.d.a.g.t.f

/**
 * Variables of [GetCmsPageOnlyCenterQuery]; pageId is only sent when it was defined.
 */
internal class GetCmsPageOnlyCenterQueryVariables(
    private val query: GetCmsPageOnlyCenterQuery
) : k.b() {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists keys in the same order the marshaller
     * writes them: shopId, pageName, pageId, offset.
     */
    private val valueMap = LinkedHashMap<String, Any?>()

    override fun valueMap(): Map<String, Any?> {
        return this.valueMap
    }

    override fun marshaller(): f = f {
        writer ->
        writer.a("shopId", this.query.shopId)
        writer.writeString("pageName", this.query.pageName)
        // pageId is written only when its b flag is set. The init block checks the same flag, and
        // the two must stay in agreement.
        if (this.query.pageId.b) {
            writer.writeString("pageId", this.query.pageId.a)
        }
        writer.a("offset", this.query.offset)
    }

    /**
     * Initializers run in declaration order, so this block must stay below the valueMap
     * declaration to find the map already created.
     */
    init {
        this.valueMap["shopId"] = this.query.shopId
        this.valueMap["pageName"] = this.query.pageName
        if (this.query.pageId.b) {
            this.valueMap["pageId"] = this.query.pageId.a
        }
        this.valueMap["offset"] = this.query.offset
    }
}
