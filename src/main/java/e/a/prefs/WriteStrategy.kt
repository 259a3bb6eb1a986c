package e.a.prefs

/** How a [PreferenceProperty] writes: SYNC commits and waits, ASYNC applies in the background. */
enum class WriteStrategy { SYNC, ASYNC }
