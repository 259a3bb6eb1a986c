/*
 * A checkbox whose check indicator is a state drawable built from two icon glyphs, sized by the
 * iconFontSize attribute.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.ui.navigation.NavigationHelper
import e.a.d.p.favorite.NoOpClickListener
import app.resource.drawable.ColorIds
import app.core.resources.values.DrawableIds
import app.core.resources.values.StyleIds

/**
 * Style of text icon checkbox.
 */
class TextIconCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, 0) {

    /**
     * default size of font.
     */
    val iconFontSize = 24F

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleIds.TextIconCheckBox, 0, 0)
        // Read as a plain float rather than a dimension, so no unit conversion happens here; 24
        // when the attribute is missing.
        val textIconFontSize = styledAttributes.getFloat(StyleIds.TextIconCheckBox_iconFontSize, iconFontSize)
        styledAttributes.recycle()

        // Removing the default button leaves the glyph drawable, placed at the left, as the only
        // check indicator.
        buttonDrawable = null
        // The unselected glyph is drawn in black and the selected glyph in blue, and the drawable
        // switches between them with the checked state.
        setCompoundDrawablesWithIntrinsicBounds(
                NavigationHelper.buildIconStateDrawable(
                        context,
                        null,
                        DrawableIds.icon_checkbox_unselected,
                        DrawableIds.icon_checkbox_selected,
                        textIconFontSize,
                        ContextCompat.getColor(context, ColorIds.cms_color_black_865),
                        ContextCompat.getColor(context, ColorIds.cms_color_regularBlue)), null, null, null
        )

        setOnClickListener(NoOpClickListener)
    }

}
