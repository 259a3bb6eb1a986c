package app.core.setting

/** The e-mail notification setting sent to the web API: the language of the member's notification e-mails. */
class EmailNotificationStore(private val dataSource: LanguageDataSource) {

    /** The setting to send, or null when no member is signed in (a guest gets no e-mails). */
    fun getData(): Map<String, String>? =
        if (dataSource.isMember()) mapOf("Lang" to dataSource.getLanguage()) else null
}
