/*
 * Adapts Data1 to Apollo's ResponseFieldMapper by handing the whole response reader to Data1's own
 * invoke factory.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Data1Mapper : ResponseFieldMapper<Android_salePage_extraQuery.Data1> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.Data1 = Android_salePage_extraQuery.Data1.invoke(responseReader)
}
