package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * Same ResizedMainImages parsing as ResizedMainImagesMapper, exposed as a function value.
 */
object WorkResizedMainImagesReader : Function1<p, GetIxroRixAndFilterQuery.ResizedMainImages> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.ResizedMainImages = GetIxroRixAndFilterQuery.ResizedMainImages.invoke(reader)
}
