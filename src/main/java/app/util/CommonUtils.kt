package app.util

import app.shop.common.util.Predicate

object CommonUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** Keeps in the list only the items the predicate accepts. */
    @JvmStatic
    fun <T> filter(list: MutableCollection<T>, predicate: Predicate<in T>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (!predicate.evaluate(iterator.next())) {
                iterator.remove()
            }
        }
    }

    /** The member's sign-in status for the app (settings) from the stored login: "Login" or "Logout". */
    @JvmStatic
    fun buildMemberStatus(settings: app.config.AppSettings): app.welcome.model.LoginMemberStatus =
        app.welcome.model.LoginMemberStatus(if (helper.LoginHelper.isLoggedIn()) "Login" else "Logout")
}
