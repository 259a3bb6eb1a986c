/*
 * Holds the settings of activity module A as an immutable data class; Builder fills them one value
 * at a time through chained calls before build creates the instance.
 */
package com.torlanix.data.model.cms.model.data

/**
 * Times (epoch milliseconds) and colours of activity module A.
 */
data class CmsActivityADetail(val startTime: Long, val endTime: Long, val textColor: String, val backgroundColor: String) {
    class Builder {
        /**
         * Each value that is not set before build keeps its starting value here.
         */
        private var startTime = 0L
        private var endTime = 0L
        private var textColor = ""
        private var backgroundColor = ""

        fun startTime(value: Long) = apply { startTime = value }
        fun endTime(value: Long) = apply { endTime = value }
        fun textColor(value: String) = apply { textColor = value }
        fun backgroundColor(value: String) = apply { backgroundColor = value }
        fun build() = CmsActivityADetail(startTime, endTime, textColor, backgroundColor)
    }
}
