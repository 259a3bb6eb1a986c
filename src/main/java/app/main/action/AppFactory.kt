package app.main.action

/** The app's page classes that shared code opens without depending on their modules. */
class AppFactory {
    fun pageProvider() = PageProvider

    object PageProvider {
        /** The member login page (the login module's main activity). */
        fun loginPageClass(): Class<*> = Class.forName("com.torlanix.module.login.LoginMainActivity")
    }
}
