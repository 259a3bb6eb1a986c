package login

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.startup.IdResources
import helper.LoginHelper

/** Whether a member is signed in. */
fun isLoggedIn(): Boolean = LoginHelper.isLoggedIn()

/** The page the activity shows in its content frame (null when it has none). */
fun Activity.getCurrentFragment(): Fragment? =
    (this as? FragmentActivity)?.supportFragmentManager?.findFragmentById(IdResources.content_frame)
