package app.cms.module.remote.response.data.activity

import app.cms.module.remote.response.data.TitleData

/** Activity A: a countdown between period's times (ISO UTC), in the given colours. */
class ActivityAData(val title: TitleData?, val period: ActivityPeriod?, val colors: ActivityColors?)

class ActivityPeriod(val startTime: String?, val endTime: String?)

class ActivityColors(val textColor: String?, val backgroundColor: String?)

/** Activity B: the running promotions (its list entries). */
class ActivityBData(val title: TitleData?)

/** A promotion of activity B; times in epoch milliseconds as text. */
class PromotionData(
    val name: String?,
    val type: Int?,
    val enabled: Boolean?,
    val items: List<PromotionText>?,
    val code: String?,
    val startTime: String?,
    val endTime: String?
)

class PromotionText(val text: String?)
