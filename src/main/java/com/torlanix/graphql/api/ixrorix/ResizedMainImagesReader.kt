/*
 * Builds GetJalriRelQuery.ResizedMainImages from a ResponseReader through its companion invoke;
 * this is a different type from ResizedMainImages1.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object ResizedMainImagesReader : (ResponseReader) -> GetJalriRelQuery.ResizedMainImages {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.ResizedMainImages {
        return GetJalriRelQuery.ResizedMainImages.invoke(reader)
    }
}
