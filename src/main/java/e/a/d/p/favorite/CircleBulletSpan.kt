/*
 * Draws a filled circular bullet in a paragraph's leading margin. getLeadingMargin reserves the
 * bullet's diameter plus the gap on each line. drawLeadingMargin paints the circle only on the
 * line where this span starts, so wrapped lines are indented without a second bullet.
 */
package e.a.d.p.favorite

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class CircleBulletSpan(
    private val gapWidth: Int,
    private val bulletColor: Int,
    private val bulletRadius: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(
        first: Boolean
    ): Int {
        // For example, radius 4 and gap 8 reserve 16 px.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color
            paint.style = Paint.Style.FILL
            paint.color = bulletColor

            // With a layout, the centre sits one diameter above that line's baseline; without one,
            // it falls back to the middle of top and bottom.
            val yPosition = if (layout != null) {
                val line = layout.getLineForOffset(start)
                layout.getLineBaseline(line) - bulletRadius * 2f
            } else {
                (top + bottom) / 2f
            }
            // dir is the paragraph direction (1 or -1), so the centre moves one radius inward from
            // x on either side.
            val xPosition = x + dir * bulletRadius.toFloat()

            if (canvas.isHardwareAccelerated) {
                val path = Path()
                path.addCircle(0f, 0f, bulletRadius.toFloat(), Path.Direction.CW)

                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(path, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
            }
            // The paint is shared with text drawing, so its style and colour are put back.
            paint.style = style
            paint.color = oldColor
        }
    }
}
