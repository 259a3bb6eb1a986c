/*
 * Wraps the pay profile type factory as Apollo's ResponseFieldMapper, which turns a response
 * reader for that object into a typed entry.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PayProfileTypeListMapper : ResponseFieldMapper<Android_salePageQuery.PayProfileTypeList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.PayProfileTypeList = Android_salePageQuery.PayProfileTypeList.invoke(responseReader)
}
