package app.cms.page

import app.api.query.result.ResultTransformer
import app.graphql.mapper.toQueryType
import com.apollographql.apollo.api.Input
import com.torlanix.data.model_bff.cms.CmsModuleResponse
import com.torlanix.graphql.api.cms.GetCmsPageOnlyCenterQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/**
 * Fetches the modules of a CMS page from the CDN GraphQL host, one page of modules at a time
 * (pageIndex is the offset of the first module, as the previous page's paging gave it).
 */
class CmsRepository {

    fun fetchModules(pageIndex: Int, pageId: Int, cmsType: CmsType, pageKey: String?): Flowable<CmsPageWrapper> =
        TorlaNixApiClient.queryCdn(
            GetCmsPageOnlyCenterQuery(pageId, toQueryType(cmsType), Input.fromNullable(pageKey), pageIndex)
        ).compose(ResultTransformer()).map { data ->
            // no such page: an error, which the presenter shows
            val theme = data.cmsTheme ?: throw NoSuchElementException("no CMS page $pageKey")
            CmsPageWrapper(
                theme.pageMetaData?.pageContent?.pageTitle,
                theme.center?.paging?.fragments?.paging?.next ?: -1,
                CmsResponseMapper.toResponses(theme.center?.data.orEmpty().mapNotNull { it?.fragments?.cmsModule }),
                theme.imageRoutePath.orEmpty()
            )
        }

    /**
     * One page of a CMS page: its title, the offset of the next page (negative after the last),
     * its modules, and the image route path (pageKey) the parsers put before picture paths.
     */
    class CmsPageWrapper(
        val title: String?,
        val nextPageIndex: Int,
        val modules: List<CmsModuleResponse<*, *>>,
        val pageKey: String
    )
}
