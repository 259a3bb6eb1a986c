/*
 * Blog B module content: a title, a text block with its alignment, and padding on four sides.
 */
package app.core.api.cms.response.module.blog

import app.core.api.cms.response.module.common.TitleContent

class BlogBContent(val title: TitleContent?, val text: BlogText?, val padding: BlogPadding?)

class BlogText(val content: String?, val align: String?)

class BlogPadding(val top: Int?, val bottom: Int?, val left: Int?, val right: Int?)
