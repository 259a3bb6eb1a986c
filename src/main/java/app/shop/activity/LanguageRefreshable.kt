package app.shop.activity

/** A screen that redraws itself in a newly chosen language. */
interface LanguageRefreshable {
    fun refreshLanguage()
}
