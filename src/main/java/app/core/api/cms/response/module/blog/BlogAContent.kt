/*
 * Blog A module content: a title and a list of article items. Each item carries image or video
 * data, a link, a tag and an intro switch, and every field is nullable.
 */
package app.core.api.cms.response.module.blog

import app.core.api.cms.response.module.common.ImageSize
import app.core.api.cms.response.module.common.TitleContent

class BlogAContent(val title: TitleContent?, val items: List<BlogItem>?)

class BlogItem(
    val articleIntro: String?,
    val articleTitle: String?,
    val imageInfo: BlogImage?,
    val isEnableTag: Boolean?,
    val itemIndex: Int?,
    val itemKey: String?,
    val linkUrl: String?,
    val mediaType: String?,
    val tagText: String?,
    val videoInfo: BlogVideo?,
    val isEnableArticleIntro: Boolean?
)

class BlogImage(val imageUrl: String?, val materialKey: String?, val mobile: ImageSize?)

class BlogVideo(val key: String?, val url: String?, val type: String?)
