/*
 * Converts CMS GraphQL results into CmsPageWrapper pages. The mapper builds the main page from the
 * header and centre modules. toResponses, which CmsRepository also uses for later pages, matches
 * each module's id to a CmsModuleType by enum name. It then converts the module's attributes into
 * the class from contentClass, and each data entry into the class from itemClass, through Gson.
 * Module order is kept, and a module whose id names no enum constant is dropped.
 */
package app.cms.page

import app.cms.module.remote.response.data.activity.ActivityAData
import app.cms.module.remote.response.data.activity.ActivityBData
import app.cms.module.remote.response.data.activity.PromotionData
import app.cms.module.remote.response.data.banner.BannerAData
import app.cms.module.remote.response.data.banner.BannerBData
import app.cms.module.remote.response.data.banner.BannerCData
import app.cms.module.remote.response.data.banner.BannerDData
import app.cms.page.CmsRepository.CmsPageWrapper
import app.core.api.cms.response.module.banner.BannerEContent
import app.core.api.cms.response.module.blog.BlogAContent
import app.core.api.cms.response.module.blog.BlogBContent
import app.core.api.cms.response.module.board.BoardContent
import app.core.api.cms.response.module.board.BoardItem
import app.core.api.cms.response.module.header.HeaderContent
import app.core.api.cms.response.module.product.ProductContent
import app.core.api.cms.response.module.product.ProductItem
import app.salepage.bff.raw.RawValue
import com.torlanix.data.model_bff.cms.CmsModuleResponse
import com.torlanix.graphql.api.cms.GetCmsPageWithHeaderQuery
import com.torlanix.graphql.api.fragment.CmsModule
import io.reactivex.functions.Function

/**
 * Turns the CMS GraphQL answer into module responses: a module's id names its type (modules of
 * an unknown type are left out), its attributes are read as the type's settings and its data
 * entries as the type's list entries.
 */
object CmsResponseMapper {

    /** The main page: header modules first, then the centre's first page. */
    @JvmField
    val mapper = Function<GetCmsPageWithHeaderQuery.Data, CmsPageWrapper> { data ->
        val theme = data.cmsTheme
        // Header modules come before centre modules, so the header rows open the page. Null
        // entries and entries without a cmsModule fragment are skipped.
        val modules = theme?.header?.data.orEmpty().mapNotNull { it?.fragments?.cmsModule } +
                theme?.center?.data.orEmpty().mapNotNull { it?.fragments?.cmsModule }
        // A missing next value gives -1, which marks the last page. A missing theme still yields a
        // page, with a null title, no modules and an empty image route path.
        CmsPageWrapper(
            theme?.pageMetaData?.pageContent?.pageTitle,
            theme?.center?.paging?.fragments?.paging?.next ?: -1,
            toResponses(modules),
            theme?.imageRoutePath.orEmpty()
        )
    }

    /**
     * The id must equal an enum constant's name exactly, case included: "BannerA" gives
     * CmsModuleType.BannerA, while "bannera" drops the module. Null attributes or data stay null
     * rather than becoming empty.
     */
    fun toResponses(modules: List<CmsModule>): List<CmsModuleResponse<*, *>> = modules.mapNotNull { module ->
        val type = CmsModuleType.values().firstOrNull { it.name == module.id } ?: return@mapNotNull null
        CmsModuleResponse(
            type,
            module.moduleKey,
            module.attributes?.let { read(it, contentClass(type)) },
            module.data?.map { read(it, itemClass(type)) }
        )
    }

    /**
     * Round-trips through a Gson JSON tree: value.raw becomes a tree, then the tree becomes the
     * target class, so fields are matched by their JSON names.
     */
    private fun read(value: RawValue, type: Class<*>): Any? =
        RawValue.gson.fromJson(RawValue.gson.toJsonTree(value.raw), type)

    /**
     * The when has no else branch, so every CmsModuleType constant needs a branch here. A new enum
     * constant stops this compiling until it gets one.
     */
    private fun contentClass(type: CmsModuleType): Class<*> = when (type) {
        CmsModuleType.HeaderA, CmsModuleType.HeaderB -> HeaderContent::class.java
        CmsModuleType.BannerA -> BannerAData::class.java
        CmsModuleType.BannerB -> BannerBData::class.java
        CmsModuleType.BannerC -> BannerCData::class.java
        CmsModuleType.BannerD -> BannerDData::class.java
        CmsModuleType.BannerE -> BannerEContent::class.java
        CmsModuleType.ProductA, CmsModuleType.ProductB -> ProductContent::class.java
        CmsModuleType.BlogA -> BlogAContent::class.java
        CmsModuleType.BlogB -> BlogBContent::class.java
        CmsModuleType.ActivityA -> ActivityAData::class.java
        CmsModuleType.ActivityB -> ActivityBData::class.java
        CmsModuleType.BoardA -> BoardContent::class.java
    }

    /**
     * Only product, activity B and board modules have typed data entries. Every other type reads
     * each entry as Any, which Gson yields as maps, lists, strings or numbers.
     */
    private fun itemClass(type: CmsModuleType): Class<*> = when (type) {
        CmsModuleType.ProductA, CmsModuleType.ProductB -> ProductItem::class.java
        CmsModuleType.ActivityB -> PromotionData::class.java
        CmsModuleType.BoardA -> BoardItem::class.java
        else -> Any::class.java
    }
}
