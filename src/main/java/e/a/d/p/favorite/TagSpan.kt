/*
 * Replaces a run of text with a tag: a rounded rectangle, filled or outlined according to
 * tagStyle, with the text centred inside in its own colour and size. getSize measures the text
 * with tagPaint and stores the width plus paddings and margins in tagWidth. The text layout calls
 * getSize before draw, and draw reads tagWidth to size the rectangle.
 */
package e.a.d.p.favorite

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class TagSpan(
    private val tagStyle: Paint.Style = Paint.Style.FILL,
    @ColorInt private val textColor: Int,
    @ColorInt private val backgroundColor: Int,
    textSize: Float,
    private val cornerRadius: Float = 0f,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = 0
) : ReplacementSpan() {

    /**
     * A separate paint keeps the tag's text size, colour and centred alignment independent of the
     * line's paint.
     */
    private val tagPaint = Paint().apply {
        this.textSize = textSize
        this.color = textColor
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
    }

    private var tagWidth: Int = 0

    constructor(
        tagStyle: Paint.Style = Paint.Style.FILL,
        @ColorInt textColor: Int,
        @ColorInt backgroundColor: Int,
        textSize: Float,
        paddingHorizontal: Int,
        marginHorizontal: Int
    ) : this(tagStyle, textColor, backgroundColor, textSize, 0f, 0, paddingHorizontal, marginHorizontal, marginHorizontal, 0, 0)

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originFontMetricsInt = paint.fontMetricsInt
        val originStrokeWidth = paint.strokeWidth
        // Top and bottom come from the host paint's ascent and descent, moved inward by the
        // vertical paddings. The right edge drops paddingRight: tagWidth 60 and paddingRight 4 end
        // the rectangle 56.5 px past x when the stroke width is 0.
        val tagRectF =
            RectF(
                x + originStrokeWidth - 0.5f, y + originFontMetricsInt.ascent.toFloat() + paddingTop,
                x + tagWidth + originStrokeWidth + 0.5f - paddingRight, y + originFontMetricsInt.descent.toFloat() - paddingBottom
            )

        paint.color = backgroundColor
        paint.isAntiAlias = true
        paint.style = tagStyle
        canvas.drawRoundRect(tagRectF, cornerRadius, cornerRadius, paint)

        val tagFontMetricsInt = tagPaint.fontMetricsInt
        // Adding half the text height (descent minus ascent) to centerY and then subtracting
        // descent puts the middle of the glyph box on the rectangle's centre.
        val baseLine: Float =
            tagRectF.centerY() + (tagFontMetricsInt.descent - tagFontMetricsInt.ascent) / 2.0f - tagFontMetricsInt.descent
        canvas.drawText(text.subSequence(start, end).toString(), tagRectF.centerX(), baseLine, tagPaint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        tagWidth = tagPaint.measureText(text, start, end).toInt() +
            paddingLeft + paddingRight + marginLeft + marginRight
        return tagWidth
    }
}
