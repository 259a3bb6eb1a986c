package com.torlanix.data.model.cms.model

import com.torlanix.data.model.cms.CmsModuleEnum

class CmsModuleWrapper<out T> @JvmOverloads constructor(val data: T, val moduleType: CmsModuleEnum, var size: Int = 0)
