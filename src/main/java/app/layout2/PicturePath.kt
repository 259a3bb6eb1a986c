/*
 * Copies the URL parts and update time of a layout template picture path into nullable strings.
 */
package app.layout2

import com.torlanix.graphql.api.fragment.LayoutTemplateData

class PicturePath(path: LayoutTemplateData.PicturePath) {
    val fullUrl: String? = path.fullUrl
    val imagePath: String? = path.imagePath
    val lastUpdatedTime: String? = path.lastUpdatedTime
    val rootUrl: String? = path.rootUrl
}
