package app.main.core.ui.util

import android.graphics.Typeface
import android.widget.TextView
import app.main.action.ActionRoute
import app.main.member.zone.MemberZoneFragment

object ViewUtils {

    /** The icon font the tab glyphs are drawn with (assets/fonts/iconEditor.ttf, as IconTextView loads it). */
    @JvmStatic
    fun applyIconFont(view: TextView) {
        try {
            view.typeface = Typeface.createFromAsset(view.context.assets, "fonts/iconEditor.ttf")
        } catch (e: RuntimeException) {
            // no icon font shipped: the glyph text shows in the default face
        }
    }

    /** The member zone page. */
    @JvmStatic
    fun buildPlainRoute(): ActionRoute = ActionRoute.create(MemberZoneFragment::class.java)

    /** dp in pixels for the given display metrics. */
    @JvmStatic
    fun dpToPx(dp: Float, metrics: android.util.DisplayMetrics): Int =
        android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()

    /** A message with one OK button; the listener runs on OK. */
    @JvmStatic
    fun showOkDialog(context: android.content.Context, message: String, listener: android.content.DialogInterface.OnClickListener) {
        androidx.appcompat.app.AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(android.R.string.ok, listener).setCancelable(false).show()
    }

    /** A dimension resource in whole pixels. */
    @JvmStatic
    fun getDimenPixelSize(dimenId: Int): Int = app.startup.AppContextHolder.getAppResources().getDimensionPixelSize(dimenId)
}
