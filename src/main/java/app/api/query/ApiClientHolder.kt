package app.api.query

import app.client.b

object ApiClientHolder {

    /**
     * Stays null until assigned, and QueryCoroutine then returns null without sending anything.
     */
    var client: b? = null
}
