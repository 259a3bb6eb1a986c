/*
 * Selector that pairs a product card's image ratio edge with its list of multiple picture URLs.
 */
package app.salepage.mapper

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

object EdgeAndTagsSelector: (ProductCardEntity) -> Pair<CmsProductCardEdge, List<String>> {
    override fun invoke(it: ProductCardEntity): Pair<CmsProductCardEdge, List<String>> {
        return Pair(it.imgRatio, it.multiplePicUrls)
    }
}
