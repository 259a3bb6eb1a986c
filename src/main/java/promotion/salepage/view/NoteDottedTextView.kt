/*
 * Frame layout wrapping an inflated label; the two setText overloads write either a string
 * resource or plain text into that label.
 */
package promotion.salepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.main.module.promotion.R

class NoteDottedTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.promotion_engine_note_dotted_textview_layout, this, true)
    }

    fun setText(@StringRes id: Int) {
        labelTextView.setText(id)
    }

    fun setText(text: CharSequence) {
        labelTextView.text = text
    }

    /**
     * Looked up on every access, which works because init inflates the layout straight into this
     * frame.
     */
    private val labelTextView: TextView get() = findViewById(R.id.dotted_textview_label)
}
