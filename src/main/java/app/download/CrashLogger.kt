/*
 * A process-wide singleton that forwards app logs and exceptions to Firebase Crashlytics. Every
 * helper sends its data through log or recordException. logWebView is the only one that calls
 * Crashlytics directly, so it skips the priority filter. The enabled flag lets callers mute every
 * log and record method at once.
 */
package app.download

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashLogger private constructor() {

    /**
     * When false, every log and record method returns early; getCrashlytics still hands out the
     * instance.
     */
    @JvmField var enabled = true

    /**
     * Created on first use, and that first access also turns collection on.
     */
    @get:JvmName("lazyCrashlytics")
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics
                .getInstance().apply {
                    setCrashlyticsCollectionEnabled(true)
                }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent callers get one shared instance.
         */
        @get:JvmName("lazyInstance")
        private val instance: CrashLogger by lazy { CrashLogger() }

        @JvmStatic fun getInstance(): CrashLogger = instance
    }

    fun logEvent(category: String, action: String, label: String) {
        // For example, logEvent("cart", "add", "shoes") sends "I/event: cart_add_shoes".
        log(Log.INFO, "event", "${category}_${action}_$label")
    }

    fun log2(priority: Int, tag: String?, msg: String) = log(priority, tag, msg)

    fun logRatioError(e: Exception?, origin: String?) {
        recordException(
            Exception(
                "HeightWidthRatio calculate failed, origin ratio text: $origin",
                e
            )
        )
    }

    // Only info-level messages are forwarded to Crashlytics
    fun log(priority: Int, tag: String?, msg: String) {
        if (!enabled) {
            return
        }
        if (priority == Log.INFO) {
            crashlytics.log("I/$tag: $msg")
        }
    }

    fun logDeprecated(message: String) {
        recordException(
            Exception(
                "Deprecated method called, message: $message"
            )
        )
    }

    fun recordException(throwable: Throwable) {
        if (!enabled) {
            return
        }
        crashlytics.recordException(throwable)
    }

    fun recordException2(throwable: Throwable) = recordException(throwable)

    fun logAddToCart(function: Int, title: String) {
        log(Log.INFO, "add_to_cart", "${function}_$title")
    }

    fun logApiFailure(apiName: String?, errMsg: String) {
        recordException(Exception("PythiaApiFail: ApiName:$apiName, ErrorMsg:$errMsg"))
    }

    fun logScreen(screenName: String, subScreenName: String?) {
        // A null sub screen logs just the name; otherwise, e.g., "home" and "tab" become
        // "home_tab".
        if (subScreenName == null) {
            log(Log.INFO, "screen_name", screenName)
        } else {
            log(Log.INFO, "screen_name", "${screenName}_$subScreenName")
        }
    }

    fun logCustom(customTag: String?, message: String) {
        log(Log.INFO, customTag, message)
    }

    fun logWebView(url: String, packageName: String) {
        // The message is built before the enabled check and sent without a priority check or tag
        // prefix.
        var log: String = "WebView Log , Packagename:${packageName},Url:${url}"
        if (!enabled) {
            return
        }
        crashlytics.log(log)
    }

    /**
     * Calling this forces creation of the lazy instance, which enables collection.
     */
    fun getCrashlytics() = crashlytics
}
