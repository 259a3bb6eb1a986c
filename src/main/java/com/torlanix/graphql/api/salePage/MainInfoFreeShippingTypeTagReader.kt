/*
 * Function form of FreeShippingTypeTag.invoke, so that building the tag from a response reader can
 * be passed wherever a reader function is expected.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoFreeShippingTypeTagReader : Function1<ResponseReader, Android_salePage_extraQuery.FreeShippingTypeTag> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.FreeShippingTypeTag = Android_salePage_extraQuery.FreeShippingTypeTag.invoke(reader)
}
