/*
 * Exposes CategoryList.Fragments as a ResponseFieldMapper, so Apollo can build the fragment holder
 * by passing the reader to Fragments.invoke unchanged.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CategoryList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryListFragmentsMapper: ResponseFieldMapper<CategoryList.Fragments> {
    override fun map(responseReader: ResponseReader): CategoryList.Fragments = CategoryList.Fragments.invoke(responseReader)
}
