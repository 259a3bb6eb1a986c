package app.cms.page

import com.torlanix.data.model.cms.CmsModuleEnum

/** The page code's name for the CMS module types. */
typealias CmsModuleType = CmsModuleEnum
