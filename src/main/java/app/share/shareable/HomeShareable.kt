package app.share.shareable

import android.content.Context

/** The shop's home page as something to share. */
class HomeShareable(val context: Context)
