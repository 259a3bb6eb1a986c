/*
 * Lets Apollo build the sale-page extra query's Data from a response reader by passing the reader
 * to Data's own invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SalePageExtraDataMapper : ResponseFieldMapper<Android_salePage_extraQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.Data = Android_salePage_extraQuery.Data.invoke(responseReader)
}
