package app.main.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.startup.IdResources

/**
 * A screen to open: an activity is started; a fragment takes the place of the main screen's
 * content (its back press returns to the page before). extras go along as intent extras or
 * fragment arguments.
 */
class ActionRoute private constructor(private val target: Class<*>) {

    var extras: Bundle? = null

    fun start(context: Context) {
        if (Fragment::class.java.isAssignableFrom(target)) {
            val fragment = target.getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = extras
            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(IdResources.content_frame, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            val intent = Intent(context, target)
            extras?.let { intent.putExtras(it) }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun create(target: Class<*>) = ActionRoute(target)
    }
}
