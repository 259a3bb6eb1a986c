/*
 * Converts an activity-B CMS response into a CmsActivityB. Only promotions that are active at call
 * time and have at least one item are kept. If none qualify, the result is an empty list.
 * Promotion times are strings of epoch milliseconds. Each kept promotion becomes a CmsPromotion
 * whose description is the text of its first item.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.remote.response.CmsResponse
import app.cms.module.remote.response.data.activity.ActivityBData
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsPromotion
import com.torlanix.data.model.cms.model.data.CmsTitle
import java.util.Date

class CmsActivityBParser : ICmsDataParser {
    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsActivityB>> {
        val activityBData = response.data as ActivityBData

        // Keep only promotions that are running now and have at least one item
        val filterPromotionList = response.items?.filter { promotionData ->
            val startTime = promotionData.startTime ?: "0"
            // A missing end becomes 0, which is never later than the current time, so that
            // promotion is dropped. A missing start of 0 never excludes one.
            val endTime = promotionData.endTime ?: "0"

            val startTimeMils = startTime.toLong()
            val endTimeMils = endTime.toLong()
            val current = Date().time

            // The start is inclusive and the end exclusive. For example, start "1000" and end
            // "5000" keep the promotion while the clock reads 1000 through 4999.
            startTimeMils <= current && endTimeMils > current && !promotionData.items.isNullOrEmpty()
        }.orEmpty()

        // With no qualifying promotion, no module wrapper is emitted at all.
        if (filterPromotionList.isEmpty()) {
            return emptyList()
        }

        val title = when (val title = activityBData.title) {
            null -> CmsTitle.Builder().build()
            else -> {
                CmsTitle.Builder()
                    .title(title.title)
                    .isTurnOn(title.isTurnOn)
                    .build()
            }
        }
        return listOf(
            CmsModuleWrapper(
                CmsActivityB(
                    cmsTitle = title,
                    promotionList = filterPromotionList.map {
                        CmsPromotion(
                            name = it.name.orEmpty(),
                            type = it.type ?: 0,
                            enabled = it.enabled ?: false,
                            description = it.items?.get(0)?.text.orEmpty(),
                            code = it.code.orEmpty(),
                            startTime = (it.startTime ?: "0").toLong(),
                            endTime = (it.endTime ?: "0").toLong()
                        )
                    },
                    moduleKey = response.moduleKey.orEmpty()
                ),
                cmsModuleEnum = CmsModuleEnum.ActivityB
            )
        )
    }
}
