package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

// Writes each promotion target id as an int item.
object PromotionListMarshaller : Function2<List<Int>?, t.a, Unit> {
  override fun invoke(list: List<Int>?,
      listItemWriter: t.a) {
    // A null list is skipped. Entries are non-null Ints, so every call to b gets a value.
    list?.forEach { value ->
      listItemWriter.b(value)
    }
  }
}
