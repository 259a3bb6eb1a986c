package e.a.prefs

/** How a preference is written: SYNC commits and waits, ASYNC applies in the background. */
enum class WriteStrategy {
    SYNC, ASYNC
}
