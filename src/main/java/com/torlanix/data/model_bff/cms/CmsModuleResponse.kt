package com.torlanix.data.model_bff.cms

import com.torlanix.data.model.cms.CmsModuleEnum

/**
 * One module of a CMS page as the back end sends it: its type, its key, its settings (content, read
 * as the type's content class) and its list entries (items: products, board entries, promotions).
 */
open class CmsModuleResponse<out C, out I>(
    val type: CmsModuleEnum,
    val moduleKey: String?,
    val content: C?,
    val items: List<I>?
) {
    /** The module's settings; the banner and activity parsers name them data. */
    val data: C?
        get() = content
}
