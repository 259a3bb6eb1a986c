/*
 * Writes each PromotionList in a list as a nested object through the list item writer, using each
 * item's own marshaller.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseWriter

object ShopIntroductionMarshaller: (List<Android_getSidebarQuery.PromotionList?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<Android_getSidebarQuery.PromotionList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, while a null element still calls writeObject, with a null
        // marshaller.
        value?.forEach { value_ ->
            listItemWriter.writeObject(value_?.marshaller())
        }
    }
}
