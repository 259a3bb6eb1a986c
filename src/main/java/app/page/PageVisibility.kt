/*
 * Serves one lazily created, process-wide instance that reports whether named pages are shown or
 * hidden. Any name with no entry reads as false.
 */
package app.page

class PageVisibility {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls all get one
         * instance from the factory.
         */
        private val sharedInstance: PageVisibility by lazy(PageVisibilityFactory)

        @JvmStatic
        fun getInstance(): PageVisibility {
            return sharedInstance
        }
    }

    private val shownPages: MutableMap<String, Boolean> = mutableMapOf()
    private val hiddenPages: MutableMap<String, Boolean> = mutableMapOf()

    fun isPageShown(pageName: String): Boolean {
        return shownPages[pageName] ?: false
    }

    fun isPageHidden(pageName: String): Boolean {
        return hiddenPages[pageName] ?: false
    }

}
