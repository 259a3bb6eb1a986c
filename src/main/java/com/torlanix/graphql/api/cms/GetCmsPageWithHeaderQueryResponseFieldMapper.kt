/*
 * Turns a response reader into the query's Data by handing the reader straight to Data.invoke,
 * where all field parsing happens.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryResponseFieldMapper :
    ResponseFieldMapper<GetCmsPageWithHeaderQuery.Data> {
    override fun map(reader: ResponseReader): GetCmsPageWithHeaderQuery.Data =
        GetCmsPageWithHeaderQuery.Data.invoke(reader)
}
