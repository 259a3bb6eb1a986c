package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanix.web.WebViewContentActivity

/** Opens a fragment on its own screen (the app's one-fragment host), with the bundle as its arguments. */
class FragmentRouter private constructor(val fragmentName: String) {
    var bundle: Bundle? = null

    fun open(context: Context?) {
        context ?: return
        val intent = Intent(context, WebViewContentActivity::class.java)
            .putExtra(WebViewContentActivity.ARG_FRAGMENT, fragmentName)
        bundle?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun create(fragment: Class<out Fragment>): FragmentRouter = FragmentRouter(fragment.name)

        @JvmStatic
        fun create(fragmentName: String): FragmentRouter = FragmentRouter(fragmentName)
    }
}
