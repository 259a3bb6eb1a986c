/*
 * Copies one layout template fragment into a plain item, converting both prices to BigDecimal and
 * wrapping the picture path and target info.
 */
package app.layout2

import com.torlanix.graphql.api.fragment.LayoutTemplateData

class LayoutItem(data: LayoutTemplateData) {
    val act = data.act
    val color = data.color
    val displayDef = data.displayDef
    val link = data.link
    val order = data.order
    val picHeight = data.picHeight
    val picWidth = data.picWidth
    /**
     * Nested objects are wrapped only when present, so either field can be null.
     */
    val picturePath = data.picturePath?.let { PicturePath(it) }
    val price = data.price?.toBigDecimal()
    val salePageId = data.salePageId
    val slaveTitle = data.slaveTitle
    val suggestPrice = data.suggestPrice?.toBigDecimal()
    val targetInfo = data.targetInfo?.let { TargetInfo(it) }
    val title = data.title
}
