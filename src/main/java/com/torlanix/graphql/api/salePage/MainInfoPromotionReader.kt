/*
 * Function form of Promotion.invoke, which MainInfoPromotionsReader passes to readObject when it
 * reads each promotion element.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoPromotionReader : Function1<ResponseReader, Android_salePage_extraQuery.Promotion> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.Promotion = Android_salePage_extraQuery.Promotion.invoke(reader)
}
