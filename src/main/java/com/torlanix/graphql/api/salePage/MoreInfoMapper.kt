/*
 * Lets Apollo map a MoreInfo field by handing the response reader unchanged to MoreInfo.invoke,
 * which builds the result.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MoreInfoMapper : ResponseFieldMapper<Android_salePage_extraQuery.MoreInfo> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.MoreInfo = Android_salePage_extraQuery.MoreInfo.invoke(responseReader)
}
