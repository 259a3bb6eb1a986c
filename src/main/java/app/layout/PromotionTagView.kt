package app.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A promotion row: a framed tag with the promotion's title in it, then its title text.
 */
class PromotionTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tagText = TextView(context)
    private val titleText = TextView(context)
    /** The frame around the tag text (its background is the tag shape). */
    val tagContainer = FrameLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (4 * resources.displayMetrics.density).toInt()
        tagText.setPadding(padding, 0, padding, 0)
        tagContainer.addView(tagText)
        addView(tagContainer)
        titleText.setPadding(padding * 2, 0, 0, 0)
        addView(titleText)
    }

    fun setTagText(text: String?) {
        tagText.text = text
    }

    fun setTagTextColor(color: Int) {
        tagText.setTextColor(color)
    }

    fun setTitleTextColor(color: Int) {
        titleText.setTextColor(color)
    }
}
