/*
 * Common base for toolbar action providers that handle their own view clicks and carry a mutable
 * scale, defaulting to 1.
 */
package com.torlanix.base.menu

import android.content.Context
import android.view.View
import androidx.core.view.ActionProvider

abstract class BaseActionProvider(context: Context) : ActionProvider(context), View.OnClickListener {
    var scale = 1f
}
