package extensions

import android.content.Context
import android.view.LayoutInflater

/** The layout inflater of the context. */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
