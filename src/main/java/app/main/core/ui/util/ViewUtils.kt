package app.main.core.ui.util

import android.graphics.Typeface
import android.widget.TextView
import app.main.action.ActionRoute
import app.main.member.zone.MemberZoneFragment

object ViewUtils {

    /** The icon font the tab glyphs are drawn with (assets/fonts/iconfont.ttf), when the app ships it. */
    @JvmStatic
    fun applyIconFont(view: TextView) {
        try {
            view.typeface = Typeface.createFromAsset(view.context.assets, "fonts/iconfont.ttf")
        } catch (e: RuntimeException) {
            // no icon font shipped: the glyph text shows in the default face
        }
    }

    /** The member zone page. */
    @JvmStatic
    fun buildPlainRoute(): ActionRoute = ActionRoute.create(MemberZoneFragment::class.java)
}
