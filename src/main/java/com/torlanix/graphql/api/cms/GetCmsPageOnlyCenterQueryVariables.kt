/*
 * Holds the query's variables in two forms built from the same values: a map filled once at
 * construction and a marshaller that writes them into the request. Both include pageId only when
 * its Input is defined, so the two stay consistent.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Variables of [GetCmsPageOnlyCenterQuery]; pageId is only sent when it was defined.
 */
internal class GetCmsPageOnlyCenterQueryVariables(
    private val query: GetCmsPageOnlyCenterQuery
) : Operation.Variables() {
    /**
     * LinkedHashMap keeps insertion order: shopId, pageName, pageId when present, then offset.
     */
    private val valueMap = LinkedHashMap<String, Any?>()

    override fun valueMap(): Map<String, Any?> {
        return this.valueMap
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer ->
        writer.writeInt("shopId", this.query.shopId)
        writer.writeString("pageName", this.query.pageName)
        // A defined Input whose value is null still writes pageId as an explicit null. An absent
        // Input leaves the key out entirely.
        if (this.query.pageId.defined) {
            writer.writeString("pageId", this.query.pageId.value)
        }
        writer.writeInt("offset", this.query.offset)
    }

    /**
     * Runs while the owning query is being constructed. It mirrors the marshaller's fields, order
     * and pageId rule.
     */
    init {
        this.valueMap["shopId"] = this.query.shopId
        this.valueMap["pageName"] = this.query.pageName
        if (this.query.pageId.defined) {
            this.valueMap["pageId"] = this.query.pageId.value
        }
        this.valueMap["offset"] = this.query.offset
    }
}
