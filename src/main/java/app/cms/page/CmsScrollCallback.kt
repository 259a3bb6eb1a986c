package app.cms.page

import e.a.d.p.favorite.InfiniteScrollHelper

/** The CMS list's load-more helper: near the end of the list the page asks for its next modules. */
@Suppress("FunctionName")
fun CmsScrollCallback(view: CmsDataView): InfiniteScrollHelper = InfiniteScrollHelper(view, null)
