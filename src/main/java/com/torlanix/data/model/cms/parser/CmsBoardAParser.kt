/*
 * Gates a board module on a stored preference. When the preference is on, the response's board
 * items are mapped to CmsIxroRixItem values and combined with a title and footer into a
 * CmsIxroRix. That result is paired with CmsModuleEnum.BoardA.
 */
package com.torlanix.data.model.cms.parser

import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.board.BoardContent
import app.core.api.cms.response.module.board.BoardItem
import app.config.CmsConfig
import app.widget.CollectionUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsIxroRix
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.data.model.cms.model.data.CmsTitle

internal class CmsBoardAParser : ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsIxroRix>> {
        // The preference defaults to false, so unless true is stored the module yields an empty
        // list and the content is never cast.
        val isBoardOn = CmsConfig.getInstance().preferences.getBoolean(
            "com.torlanix.cms.preference.ixroRixToggle",
            false
        )

        if (!isBoardOn) {
            // do not render this module
            return emptyList()
        }

        val boardAContent = response.content as BoardContent
        val cmsTitle = boardAContent.title?.let {
            CmsTitle
                .Builder()
                .title(it.text)
                .isTurnOn(it.isTurnOn)
                .build()
        } ?: CmsTitle.Builder().build()
        // Items are read from response.items, not from the board content, and a null list gives an
        // empty board. Each null text field becomes an empty string, and a height of "170" becomes
        // "170 cm".
        @Suppress("UNCHECKED_CAST")
        val board = (response.items as List<BoardItem>?)?.map { item ->
            CmsIxroRixItem(
                name = item.name.orEmpty(),
                photoUrl = item.itemTitle.orEmpty(),
                title = item.subtitle.orEmpty(),
                intro = item.description.orEmpty(),
                height = item.height?.let { it + " cm" }.orEmpty(),
                number = item.extra?.text.orEmpty()
            )
        } ?: emptyList()
        // A missing footer gives an empty footer string.
        val footer = boardAContent.footer
        val cmsBoard = CmsIxroRix(
            title = cmsTitle,
            board = board,
            footer = footer?.text.orEmpty()
        )

        return CollectionUtils.wrapInList(
            CmsModuleWrapper(
                cmsModuleData = cmsBoard,
                cmsModuleEnum = CmsModuleEnum.BoardA
            )
        )
    }
}
