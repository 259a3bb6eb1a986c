/*
 * Adapts ResizedMainImages.invoke to Apollo's ResponseFieldMapper interface;
 * WorkResizedMainImagesReader makes the same call as a plain function object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResizedMainImagesMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.ResizedMainImages> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.ResizedMainImages = GetIxroRixAndFilterQuery.ResizedMainImages.invoke(responseReader)
}
