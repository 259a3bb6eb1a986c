/*
 * ResponseFieldMapper form of BoardModuleReader: map passes the ResponseReader to
 * GetJalriRelQuery.BoardModule's companion invoke and returns the parsed module.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelBoardModuleMapper : ResponseFieldMapper<GetJalriRelQuery.BoardModule> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.BoardModule {
        return GetJalriRelQuery.BoardModule.invoke(responseReader)
    }
}
