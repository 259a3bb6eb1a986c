/*
 * Function object that reads a SidebarCmsLink fragment for ChildList entries by passing the
 * ResponseReader directly to SidebarCmsLink.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.fragment.SidebarCmsLink

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
object ChildListFragmentsSidebarCmsLinkReader: (ResponseReader) -> SidebarCmsLink {
    override fun invoke(reader: ResponseReader): SidebarCmsLink = SidebarCmsLink.invoke(reader)
}
