/*
 * Times calls by tag. Each FlagEvent stamps its creation time. A later recordReturn, complete or
 * fail stamps the end time and logs the return state and the elapsed time to CrashLogger.
 * FeatureFlagStore keeps the latest event for each key and reports, for each key, whether that
 * event returned.
 */
package e.a.featureflag

import app.download.CrashLogger

class FeatureFlagStore {
    val flags = HashMap<String?, FlagEvent>()

    /**
     * Calling this again with the same key replaces the earlier event.
     */
    fun setFlag(key: String?, apiFlag: FlagEvent) {
        flags.put(key, apiFlag)
    }

    val returnStates: Map<String?, Boolean>
        get() = flags.mapValues { entry -> entry.value.mIsReturn }

    class FlagEvent(val mTag: String?) {
        val mStartTime: Long = System.currentTimeMillis()
        var mEndTime: Long = (0).toLong()
        var mIsReturn: Boolean = false

        fun log(msg: String) {
            CrashLogger.getInstance().logCustom(mTag, msg)
        }

        fun recordReturn() {
            mEndTime = System.currentTimeMillis()
            mIsReturn = true
            logTiming()
        }

        fun recordReturnOnce() {
            mEndTime = System.currentTimeMillis()
            mIsReturn = true
            logTiming()
        }

        fun complete() = recordReturn()

        /** The call failed or was dropped: its time is logged, and it counts as not returned. */
        fun fail() {
            mEndTime = System.currentTimeMillis()
            logTiming()
        }

        fun dismiss() = fail()

        /**
         * The elapsed time is mEndTime minus mStartTime: for example, a start at 1000 and an end
         * at 1250 give 250 ms. Before any end stamp, mEndTime is 0, so the logged value is
         * negative.
         */
        fun logTiming() {
            CrashLogger.getInstance().logCustom(mTag, "isReturn: " + mIsReturn)
            CrashLogger.getInstance().logCustom(mTag, "time spend: " + (mEndTime - mStartTime) + " ms")
        }

        /**
         * Equality and hash use only the tag, so two events with the same tag match whatever their
         * timing.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is FlagEvent && this.mTag == other.mTag)
        }

        override fun hashCode(): Int {
            return this.mTag?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "FlagEvent(mTag=" + this.mTag + ")"
        }
    }
}
