/*
 * Receives the turn-back error message and the resolved title from CmsView2 for hidden and custom
 * pages.
 */
package app.cms.page

interface CustomPageListener {
    fun onTurnBackMessage(message : String)
    fun setTitle(title : String)
}
