package app.cms.page

import java.util.TimerTask

/** Each tick (on the timer's thread) hands the countdown rebind to the page's main thread. */
class CmsAutoRefreshTask(private val view: CmsView2) : TimerTask() {
    override fun run() {
        view.post(view.refreshRunnable)
    }
}
