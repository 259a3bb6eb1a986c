package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Each target list item is read as a plain Int rather than an object. This matches
 * PromotionListMarshaller, which takes List<Int>.
 */
object PromotionListTargetListFieldReader : Function1<p.a, Int> {
  override fun invoke(reader: p.a): Int = reader.readInt()
}
