package com.torlanix.data.model.graphqlactivity

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Data Class for V2 Api - 取活動訊息列表
 *
 * @property data Data
 */
data class ActivityListV2(
    val data: Data
) {
    companion object {
        /**
         * TypeToken cannot be instantiated directly, so an anonymous subclass is needed to capture
         * the full Type for Gson.
         */
        fun type(): Type = object : TypeToken<ActivityListV2>() {}.type
    }
}
