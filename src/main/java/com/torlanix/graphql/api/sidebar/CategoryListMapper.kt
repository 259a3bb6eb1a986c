/*
 * ResponseFieldMapper for CategoryList: Apollo supplies a ResponseReader, and the result comes
 * entirely from CategoryList.invoke on that reader.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CategoryList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryListMapper: ResponseFieldMapper<CategoryList> {
    override fun map(responseReader: ResponseReader): CategoryList = CategoryList.invoke(responseReader)
}
