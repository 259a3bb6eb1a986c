/*
 * Wraps FreeShippingTypeTag construction as an Apollo ResponseFieldMapper, so all reading of the
 * response happens in FreeShippingTypeTag.invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FreeShippingTypeTagMapper : ResponseFieldMapper<Android_salePage_extraQuery.FreeShippingTypeTag> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.FreeShippingTypeTag = Android_salePage_extraQuery.FreeShippingTypeTag.invoke(responseReader)
}
