package app.search.category

import app.widget.ScreenUtils
import com.torlanix.data.model.layout.LayoutTemplateData

class HeaderDataHolder(override val data: LayoutTemplateData) : SalePageItem<LayoutTemplateData> {
    // 1 marks a header row; the adapters show it as ViewType.HEADER
    override val type: Int = 1
    /**
     * Worked out once at construction. The adapters put "https:" in front of it before loading.
     */
    val imageUrl: String = ScreenUtils.replaceToFullImage(data.picturePath.fullUrl)
}
