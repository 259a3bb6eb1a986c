/*
 * Wraps one non-key property group, a title with its content entries, and compares groups by title
 * and content.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

class NotKeyProperty(notKeyProperty: Android_salePage_extraQuery.NotKeyPropertyList) {
    val title = notKeyProperty.title
    /**
     * Null content becomes an empty list without null entries, and list equality then also depends
     * on entry order.
     */
    val contentList = notKeyProperty.contentList?.filterNotNull() ?: emptyList()
    override fun equals(other: Any?): Boolean {
        if (other !is NotKeyProperty) {
            return false
        }
        return title == other.title &&
            contentList == other.contentList
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + contentList.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotKeyProperty(title=$title, contentList=$contentList)"
    }


}
