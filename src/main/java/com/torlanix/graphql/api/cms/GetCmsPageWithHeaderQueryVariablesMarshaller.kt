/*
 * Writes the query's variables into an input field writer, always emitting shopId and pageName and
 * adding pageId only when its optional wrapper says it is defined.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetCmsPageWithHeaderQueryVariablesMarshaller(private val query: GetCmsPageWithHeaderQuery) :
    InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", query.shopId)
        writer.writeString("pageName", query.pageName)
        // pageId is optional and only written when it was set
        if (query.pageId.defined) {
            // A defined but null value still reaches writeString, so a null pageId and an absent
            // pageId stay distinct.
            val `$pageId` = query.pageId.value
            writer.writeString("pageId", `$pageId`)
        }
    }
}
