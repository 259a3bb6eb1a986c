package app.core.api.cms.response

import app.cms.module.remote.response.data.activity.PromotionData
import com.torlanix.data.model_bff.cms.CmsModuleResponse

/** A CMS module response as the parsers read it (list entries typed as promotions for activity B). */
typealias CmsResponse = CmsModuleResponse<Any?, PromotionData>
