/*
 * Renders text in an icon font loaded from the app assets, so the character codes set as text show
 * as icon glyphs.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class IconTextView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/iconEditor.ttf")
    }
}
