package com.torlanix.data.model.cms.parser

import app.core.api.cms.response.CmsResponse
import com.torlanix.data.model.cms.model.CmsModuleWrapper

/** Turns one CMS module response into the wrappers the CMS page shows (none when it is not to be shown). */
interface ICmsDataParser {
    fun parse(response: CmsResponse): List<CmsModuleWrapper<*>>
}
