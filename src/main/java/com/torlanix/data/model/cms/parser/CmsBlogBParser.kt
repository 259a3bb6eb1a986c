/*
 * Builds a BlogB text module. The HTML body, alignment and padding go into a CmsBlogBDetail, and
 * the title and module key join it in a CmsBlogB paired with CmsModuleEnum.BlogB. When the
 * response has no text, a fallback HTML block made from two localized strings is used.
 */
package com.torlanix.data.model.cms.parser

import app.startup.AppContextHolder
import app.startup.SearchStrings
import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.blog.BlogBContent
import app.widget.CollectionUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogBDetail
import com.torlanix.data.model.cms.model.data.CmsTitle

internal class CmsBlogBParser : ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsBlogB>> {
        val cmsBlogBContent = response.content as BlogBContent

        val cmsBlogBDetailBuilder = CmsBlogBDetail.Builder()

        // The fallback is built on every call from AppContextHolder.appContext, even when the
        // response supplies its own HTML; trimMargin drops each line's leading whitespace and the
        // "|" margin.
        val defaultHtml = """
                |<p>
                |    <strong style="font-size:18px">
                |        ${AppContextHolder.appContext.getString(SearchStrings.cms_blogb_default_title)}
                |    </strong>
                |</p>
                |<p>
                |    <span style="font-size:14px">
                |        ${AppContextHolder.appContext.getString(SearchStrings.cms_blogb_default_content)}
                |    </span>
                |</p>
                """.trimMargin()

        // Plain let, not ?.let, so the block also runs when the content is null; null and "" both
        // select the fallback.
        val html = cmsBlogBContent.text?.content.let {
            if (it.isNullOrEmpty()) { defaultHtml } else it
        }

        cmsBlogBDetailBuilder.content(html)

        // set align
        cmsBlogBDetailBuilder.align(cmsBlogBContent.text?.align ?: "")

        // set padding
        cmsBlogBDetailBuilder.paddingTop(cmsBlogBContent.padding?.top ?: 0)
        // When the padding object is absent, top and bottom become 0 while right and left become
        // 8; a missing alignment becomes "".
        cmsBlogBDetailBuilder.paddingBottom(cmsBlogBContent.padding?.bottom ?: 0)
        cmsBlogBDetailBuilder.paddingRight(cmsBlogBContent.padding?.right ?: 8)
        cmsBlogBDetailBuilder.paddingLeft(cmsBlogBContent.padding?.left ?: 8)

        // The title stays a default CmsTitle unless the response has one.
        var cmsTitle = CmsTitle.Builder().build()
        if (cmsBlogBContent.title != null) {
            cmsTitle = CmsTitle.Builder().title(cmsBlogBContent.title.text)
                .isTurnOn(cmsBlogBContent.title.isTurnOn).build()
        }

        val cmsBlogBDetail = cmsBlogBDetailBuilder.build()

        return CollectionUtils.wrapInList(
            CmsModuleWrapper(
                cmsModuleData = CmsBlogB(cmsTitle, response.moduleKey, cmsBlogBDetail),
                cmsModuleEnum = CmsModuleEnum.BlogB
            )
        )
    }
}
