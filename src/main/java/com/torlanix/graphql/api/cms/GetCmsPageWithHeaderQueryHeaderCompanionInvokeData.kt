/*
 * Reads one element of a list field by opening it as a nested object and passing that object's
 * reader to GetCmsPageWithHeaderQueryHeaderCompanionInvokeDataData to build a Data1.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryHeaderCompanionInvokeData :
    Function1<ResponseReader.ListItemReader, GetCmsPageWithHeaderQuery.Data1> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetCmsPageWithHeaderQuery.Data1 = reader.readObject{
	 _reader -> GetCmsPageWithHeaderQueryHeaderCompanionInvokeDataData.invoke(_reader)
  }
}
