package app.cms.core.ui.scroll

/** The CMS page's name for the list's load-more scroll listener. */
typealias InfiniteScrollListener = app.base.InfiniteScrollListener
