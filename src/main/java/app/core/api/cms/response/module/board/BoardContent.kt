/*
 * Board module title and footer, and one board item: name, title, subtitle, description, height (a
 * string) and extra text.
 */
package app.core.api.cms.response.module.board

import app.core.api.cms.response.module.common.TextContent
import app.core.api.cms.response.module.common.TitleContent

class BoardContent(val title: TitleContent?, val footer: TextContent?)

class BoardItem(
    val name: String?,
    val itemTitle: String?,
    val subtitle: String?,
    val description: String?,
    val height: String?,
    val extra: TextContent?
)
