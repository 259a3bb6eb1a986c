package app.analytics

import app.config.AppSettings

/**
 * Where the event-log tracker's events belong: the shop that every event is stamped with.
 * EcommerceTracker takes it under the name Registry.
 */
class LogSink {
    val shopId: String = AppSettings.INSTANCE.shopId.toString()
}

typealias Registry = LogSink
