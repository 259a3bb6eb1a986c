/*
 * Reads one element of a list field by opening it as a nested object and passing that object's
 * reader to GetCmsPageWithHeaderQueryCenterCompanionInvokeDataData to build a Data2.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryCenterCompanionInvokeData :
    Function1<ResponseReader.ListItemReader, GetCmsPageWithHeaderQuery.Data2> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetCmsPageWithHeaderQuery.Data2 = reader.readObject{
	 _reader -> GetCmsPageWithHeaderQueryCenterCompanionInvokeDataData.invoke(_reader)
  }
}
