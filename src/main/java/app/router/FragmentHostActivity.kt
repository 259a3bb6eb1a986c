package app.router

import androidx.fragment.app.Fragment
import app.core.activity.BaseDrawerActivity

/** Shows the fragment FragmentRouter names, with the intent's extras as its arguments; the fragment brings its own toolbar. */
class FragmentHostActivity : BaseDrawerActivity() {
    override fun createFragment(): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!).apply {
            arguments = intent.extras
        }

    companion object {
        const val EXTRA_FRAGMENT = "app.router.fragment"
    }
}
