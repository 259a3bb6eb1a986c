package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to ResizedMainImages' invoke, sharing parsing with WorkResizedMainImagesReader.
 */
class ResizedMainImagesMapper : n<GetIxroRixAndFilterQuery.ResizedMainImages> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.ResizedMainImages = GetIxroRixAndFilterQuery.ResizedMainImages.invoke(responseReader)
}
