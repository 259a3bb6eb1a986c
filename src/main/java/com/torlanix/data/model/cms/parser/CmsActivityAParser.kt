/*
 * Converts an activity-A CMS response into one CmsActivityA, wrapped with CmsModuleEnum.ActivityA.
 * The title is kept only when it is switched on. The period's start and end strings are parsed as
 * UTC timestamps into epoch milliseconds. Those times and the colors go into a CmsActivityADetail.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.remote.response.CmsResponse
import app.cms.module.remote.response.data.activity.ActivityAData
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityADetail
import com.torlanix.data.model.cms.model.data.CmsTitle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CmsActivityAParser : ICmsDataParser {
    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsActivityA>> {
        // The cast throws ClassCastException for any other data type, so only activity-A responses
        // may reach this parser.
        val activityAData = response.data as ActivityAData
        val moduleKey = response.moduleKey
        val title = when (val title = activityAData.title) {
            null -> {
                CmsTitle.Builder().build()
            }
            else -> {
                // A title that is present but switched off gives the same empty title as a missing
                // one.
                if (title.isTurnOn) {
                    CmsTitle.Builder()
                        .title(title.title).isTurnOn(true)
                        .build()
                } else {
                    CmsTitle.Builder().build()
                }
            }
        }
        // The 'Z' is a quoted literal rather than a zone pattern, so the string is read as UTC
        // only because of the timeZone setting below.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // A missing period or time falls back to "0", which cannot match the pattern, so that time
        // stays 0.
        val startTimeStr = activityAData.period?.startTime ?: "0"
        val endTimeStr = activityAData.period?.endTime ?: "0"
        var startT = 0L
        var endT = 0L
        // Start and end are parsed separately. A time that fails to parse stays 0.
        try {
            startT = sdf.parse(startTimeStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            endT = sdf.parse(endTimeStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val detail = CmsActivityADetail
            .Builder()
            .startTime(startT)
            .endTime(endT)
            .textColor(activityAData.colors?.textColor.orEmpty())
            .backgroundColor(activityAData.colors?.backgroundColor.orEmpty())
            .build()
        return listOf(
            CmsModuleWrapper(
                CmsActivityA(title, moduleKey, detail),
                CmsModuleEnum.ActivityA
            )
        )
    }
}
