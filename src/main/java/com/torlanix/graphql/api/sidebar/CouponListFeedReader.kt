/*
 * Parses one entry of a Feed list: readObject opens that nested object and gives its reader to
 * Feed.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.Feed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The lambda parameter named reader shadows the outer one; the annotation suppresses that warning.
 */
@Suppress("NAME_SHADOWING")
object CouponListFeedReader: (ResponseReader.ListItemReader) -> Feed {
    override fun invoke(reader: ResponseReader.ListItemReader): Feed = reader.readObject { reader -> Feed.invoke(reader) }
}
