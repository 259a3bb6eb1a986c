/*
 * Wraps the major list factory as Apollo's ResponseFieldMapper, so code that expects a mapper can
 * build entries from a response reader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MajorListMapper : ResponseFieldMapper<Android_salePageQuery.MajorList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.MajorList = Android_salePageQuery.MajorList.invoke(responseReader)
}
