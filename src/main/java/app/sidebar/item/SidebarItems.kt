package app.sidebar.item

import android.os.Bundle
import app.base.infomodule.InfoModuleType
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.promotion.Promotion

/** One row of the sidebar: its text, whether its children are shown, and the children it expands to. */
interface ISidebarItem {
    val title: String?
    var expend: Boolean
    val nextList: List<ISidebarItem>
}

/** A row without children. */
abstract class SidebarLeafItem(override val title: String?) : ISidebarItem {
    override var expend = false
    override val nextList: List<ISidebarItem> get() = emptyList()
}

/** What the analytics record when a row is tapped. */
class SidebarGaInfo(val category: String, val action: String, val label: String? = null)

/** A row that opens a screen: a fragment class name, or one of the sidebar's named actions. */
open class SidebarNavigateItem(
    title: String?, val iconRes: Int, val destination: String, val bundle: Bundle, val gaInfo: SidebarGaInfo
) : SidebarLeafItem(title) {
    constructor(title: String?, destination: String, bundle: Bundle, gaInfo: SidebarGaInfo) :
        this(title, 0, destination, bundle, gaInfo)
}

class SidebarShareItem(title: String?, destination: String, bundle: Bundle, gaInfo: SidebarGaInfo) :
    SidebarNavigateItem(title, destination, bundle, gaInfo)

class SidebarDialogItem(title: String?, destination: String, bundle: Bundle, gaInfo: SidebarGaInfo) :
    SidebarNavigateItem(title, destination, bundle, gaInfo)

class SidebarFanPageItem(title: String?, destination: String, bundle: Bundle, gaInfo: SidebarGaInfo) :
    SidebarNavigateItem(title, destination, bundle, gaInfo)

class SidebarLanguageItem(title: String?, destination: String, gaInfo: SidebarGaInfo) :
    SidebarNavigateItem(title, destination, Bundle(), gaInfo)

class SidebarCurrencyItem(title: String?, destination: String, gaInfo: SidebarGaInfo) :
    SidebarNavigateItem(title, destination, Bundle(), gaInfo)

/** The member-zone row at the top of the list. */
class SidebarMemberZoneItem : SidebarLeafItem(null)

class SidebarSectionTitle(title: String?) : SidebarLeafItem(title)

class SidebarCategoryTitle(title: String?) : SidebarLeafItem(title)

/** "Add LINE friend". */
class SidebarLineItem(val gaInfo: SidebarGaInfo) : SidebarLeafItem(null)

/** The referee row. */
class SidebarRefereeItem(val gaInfo: SidebarGaInfo) : SidebarLeafItem(null)

/** Articles, albums or videos of the info module. */
class SidebarInfoModuleItem(val type: InfoModuleType, val gaInfo: SidebarGaInfo) : SidebarLeafItem(type.rawValue)

/** A shop category; its sub-categories are its children, and the promotions bound to it are listed with it. */
class SidebarCategoryItem(val category: Category) : ISidebarItem {
    override val title: String? get() = category.name
    override var expend = false
    override val nextList: List<ISidebarItem> = category.childList.orEmpty().map { SidebarCategoryItem(it) }
    val promotions = ArrayList<Promotion>()
}

/** A CMS custom link; its child links are its children. */
class SidebarCustomItem(val link: CmsSidebarInfo.CustomSideBarItem) : ISidebarItem {
    override val title: String? get() = link.text
    override var expend = false
    override val nextList: List<ISidebarItem> = link.childList.orEmpty().map { SidebarCustomItem(it) }
}

/** A child row shown under an expanded parent, at the given indent level. */
class SidebarChildItem(val item: ISidebarItem, val level: Int = 1) : SidebarLeafItem(item.title)

/** A child row of an expanded CMS custom link. */
class SidebarCustomChildItem(val item: ISidebarItem) : SidebarLeafItem(item.title)
