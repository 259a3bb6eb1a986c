/*
 * Turns one response object of the sale page extra query into its MainInfo by handing the whole
 * reader to MainInfo.invoke, which reads every field itself.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SalePageExtraMainInfoMapper : ResponseFieldMapper<Android_salePage_extraQuery.MainInfo> {
    /**
     * Holds no state; all parsing is delegated to MainInfo.invoke.
     */
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.MainInfo = Android_salePage_extraQuery.MainInfo.invoke(responseReader)
}
