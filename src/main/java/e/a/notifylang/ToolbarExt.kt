package e.a.notifylang

import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment

/** Makes the screen's toolbar the host's action bar. */
internal fun BaseFragment._setupToolbar(toolbar: Toolbar?) = setupToolbar(toolbar)
