/*
 * ResponseFieldMapper form of ResizedMainImagesReader: map forwards the ResponseReader to
 * GetJalriRelQuery.ResizedMainImages's companion invoke and returns the parsed value.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelResizedMainImagesMapper : ResponseFieldMapper<GetJalriRelQuery.ResizedMainImages> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.ResizedMainImages {
        return GetJalriRelQuery.ResizedMainImages.invoke(responseReader)
    }
}
