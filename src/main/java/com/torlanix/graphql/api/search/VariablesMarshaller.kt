/*
 * Writes the query's shopId as an Int and its keyword as a String under the variable names that
 * the query document declares.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller (val query: Android_searchSuggestKeywordsQuery): InputFieldMarshaller {

	override fun marshal(writer: InputFieldWriter) {
		writer.writeInt("shopId", query.shopId)
        writer.writeString("keyword", query.keyword)
       
    }
}
