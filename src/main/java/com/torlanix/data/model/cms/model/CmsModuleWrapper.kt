/*
 * Pairs a CMS module payload with its module type and a size that defaults to zero; @JvmOverloads
 * lets Java callers omit the size.
 */
package com.torlanix.data.model.cms.model

import com.torlanix.data.model.cms.CmsModuleEnum

class CmsModuleWrapper<out T> @JvmOverloads constructor(cmsModuleData: T, cmsModuleEnum: CmsModuleEnum, var size: Int = 0) {
    val data: T = cmsModuleData
    val moduleType: CmsModuleEnum = cmsModuleEnum
}
