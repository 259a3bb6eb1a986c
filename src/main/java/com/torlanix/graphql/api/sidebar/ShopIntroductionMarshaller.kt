package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

/**
 * Takes PromotionList items; a null list writes nothing, and null items pass null.
 */
object ShopIntroductionMarshaller: (List<Android_getSidebarQuery.PromotionList?>?, t.a) -> Unit {
    override fun invoke(value: List<Android_getSidebarQuery.PromotionList?>?, listItemWriter: t.a) {
        value?.forEach { value_ ->
            listItemWriter.d(value_?.marshaller())
        }
    }
}
