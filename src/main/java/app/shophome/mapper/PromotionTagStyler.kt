/*
 * Styles a promotion tag view with the shop-home promotion colours: it fills and outlines the
 * tag_item shape drawable, sets it as the tag container background, then sets the tag text and the
 * tag, title and view colours.
 */
package app.shophome.mapper

import android.graphics.drawable.GradientDrawable
import app.startup.AppResources
import app.startup.common.ui.theme.AppContextProvider
import app.layout.PromotionTagView
import app.resource.drawable.ColorIds

class PromotionTagStyler {
    fun applyTagStyle(tagView: PromotionTagView, promotionTitle: String?) {
        val redColor = AppContextProvider.get().resources.getColor(ColorIds.font_shophome_promotion)
        val redLineColor =
            AppContextProvider.get().resources.getColor(ColorIds.bg_shophome_tag_frame)
        // The cast throws if the tag_item resource is not a shape (GradientDrawable).
        val drawable = tagView.resources.getDrawable(AppResources.tag_item) as GradientDrawable
        drawable.setColor(redColor)
        // GradientDrawable.setStroke takes its width in pixels, so the outline is 2 px whatever
        // the screen density.
        drawable.setStroke(2, redLineColor)
        tagView.tagContainer.background = drawable
        tagView.setTagText(promotionTitle)
        tagView.setTagTextColor(
            AppContextProvider.get().resources.getColor(ColorIds.font_shophome_tag_promotion)
        )
        tagView.setTitleTextColor(
            AppContextProvider.get().resources.getColor(ColorIds.font_shophome_promotion)
        )
        tagView.setBackgroundColor(
            AppContextProvider.get().resources.getColor(ColorIds.bg_shophome_promotion)
        )
    }
}
