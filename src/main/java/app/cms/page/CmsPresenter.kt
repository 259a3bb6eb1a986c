/*
 * Contract for loading a CMS page in pages, reloading it and cancelling loads.
 */
package app.cms.page

interface CmsPresenter {
    fun reload()
    fun loadFirstPage()
    fun loadNextPage()
    fun cleanUp()
}
