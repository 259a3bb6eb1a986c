/*
 * Builds a ResizedMainImages from a ResponseReader by delegating to ResizedMainImages.invoke, the
 * same call ResizedMainImagesMapper.map makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object WorkResizedMainImagesReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.ResizedMainImages> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.ResizedMainImages = GetIxroRixAndFilterQuery.ResizedMainImages.invoke(reader)
}
