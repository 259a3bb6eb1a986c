package app.base.utils.navigator

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Opens the login screen for a result that comes back to the fragment. */
object LoginNavigator {
    @JvmStatic
    fun openLoginForResult(fragment: Fragment, extras: Bundle?, from: String?, requestCode: Int) {
        val intent = Intent().setClassName(fragment.requireContext(), "com.torlanix.module.login.LoginMainActivity")
        extras?.let { intent.putExtras(it) }
        from?.let { intent.putExtra("com.torlanix.extra.from", it) }
        fragment.startActivityForResult(intent, requestCode)
    }
}
