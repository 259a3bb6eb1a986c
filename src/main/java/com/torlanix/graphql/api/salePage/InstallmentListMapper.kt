/*
 * Maps an InstallmentList field for Apollo by passing the response reader unchanged to
 * InstallmentList.invoke, which builds the object.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InstallmentListMapper : ResponseFieldMapper<Android_salePage_extraQuery.InstallmentList> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.InstallmentList = Android_salePage_extraQuery.InstallmentList.invoke(responseReader)
}
