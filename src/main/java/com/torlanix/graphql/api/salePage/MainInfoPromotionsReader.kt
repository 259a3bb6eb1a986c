/*
 * Reads one promotion element as a nested object, and MainInfoPromotionReader builds the Promotion
 * from its fields.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoPromotionsReader : Function1<ResponseReader.ListItemReader, Android_salePage_extraQuery.Promotion> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_salePage_extraQuery.Promotion = reader.readObject(MainInfoPromotionReader)
}
