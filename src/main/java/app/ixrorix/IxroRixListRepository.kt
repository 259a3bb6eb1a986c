package app.ixrorix

import app.api.query.QueryCoroutine
import app.config.AppSettings
import app.ixrorix.model.IxroRixFilterItem
import app.ixrorix.model.IxroRixFilterSummary
import app.ixrorix.model.IxroRixImages
import app.ixrorix.model.IxroRixListResult
import app.ixrorix.model.IxroRixPaging
import app.ixrorix.model.IxroRixWorkItem
import com.torlanix.graphql.api.ixrorix.GetIxroRixAndFilterQuery
import com.torlanix.graphql.api.ixrorix.GetIxroRixListQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.apollographql.apollo.api.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that retrieves ixrorix list from GraphQL server
 */
class IxroRixListRepository {
    /**
     * Both fields hold the last values set by either fetch and are shared by the two methods; each
     * is assigned only when the response carries work content, and null before.
     */
    var paging: IxroRixPaging? = null
    var ixroRixItemList: List<IxroRixWorkItem>? = null

    /**
     * Helper method to convert filter data from GraphQL query.
     */
    fun toFilterItems(filter: GetIxroRixAndFilterQuery.Filter?): List<IxroRixFilterItem> =
        mutableListOf<IxroRixFilterItem>().apply {
            filter?.data?.forEach {
                // Every option copies its parent filter's key; null entries in data still add an
                // item with null fields, and a null filter gives an empty list.
                add(IxroRixFilterItem(filter.key, it?.`value`, it?.type, it?.displayValue))
            }
        }

    /**
     * Get ixrorix list with filter from GraphQL.
     */
    suspend fun getIxroRixListWithFilter(
        pagingInput: PagingInput
    ): IxroRixListResult {
        val query = GetIxroRixAndFilterQuery(
            shopId = AppSettings.instance.maxItemCount,
            boardPagingOpts = Input.optional(
                PagingInput(Input.absent(), 0)
            ),
            workPagingOpts = Input.optional(
                pagingInput
            )
        )

        // The query runs on the IO dispatcher, so the calling coroutine's thread is not blocked by
        // the network call.
        val response = withContext(Dispatchers.IO) {
            QueryCoroutine(query)
        }

        // Only the first board is read; a null response, module or an empty or null board list
        // returns a default result without touching the stored fields.
        val ixroRix = response?.data?.boardModule?.boardContent?.boards?.getOrNull(0) ?: return IxroRixListResult()

        // Without work content, paging and items keep their earlier values. Information "30"
        // becomes collage text "30 cm", and null becomes "".
        ixroRix.workContent?.let {
            paging = IxroRixPaging(
                next = it.paging?.next,
                length = it.paging?.length,
                totalLength = it.paging?.totalLength
            )

            // The item list keeps its previous value when no works are returned
            it.works?.let { works ->
                ixroRixItemList = works.filterNotNull().map { item ->
                    IxroRixWorkItem(
                        workId = item.workId,
                        primaryId = item.primaryId,
                        primaryTitle = item.primaryTitle,
                        secondaryId = item.secondaryId,
                        secondaryTitle = item.secondaryTitle,
                        collageInfo = if (item.information != null)
                            item.information + " cm" else "",
                        resizedMainImages = IxroRixImages(
                            small = item.resizedMainImages?.s,
                            medium = item.resizedMainImages?.m,
                            large = item.resizedMainImages?.l,
                            origin = item.resizedMainImages?.origin
                        )
                    )
                }
            }
        }

        val filters = ixroRix.filters
        // Filters are positional: 0 is category, 1 active category, 2 tag; each summary is the
        // displayValue of its first option, or "" when any link is null or missing.
        val categoryData = filters?.getOrNull(0)?.data?.getOrNull(0)?.displayValue.orEmpty()
        val activeCateFilter = filters?.getOrNull(1)?.data?.getOrNull(0)?.displayValue.orEmpty()
        val tagFilter = filters?.getOrNull(2)?.data?.getOrNull(0)?.displayValue.orEmpty()

        val categoryList = toFilterItems(filters?.getOrNull(0))
        val activeCateList = toFilterItems(filters?.getOrNull(1))
        val tagList = toFilterItems(filters?.getOrNull(2))

        // The list and paging may come from an earlier call when this response had no work
        // content.
        return IxroRixListResult(
            list = ixroRixItemList,
            paging = paging,
            summary = IxroRixFilterSummary(
                categoryData = categoryData,
                activeCategoryData = activeCateFilter,
                tagData = tagFilter,
                categoryList = categoryList,
                activeCategoryList = activeCateList,
                tagList = tagList
            )
        )
    }

    /**
     * Get ixrorix list from GraphQL.
     */
    suspend fun getIxroRixList(
        pagingInput: PagingInput,
        filters: List<WorkFilterInput>
    ): IxroRixListResult {
        val query = GetIxroRixListQuery(
            shopId = AppSettings.instance.maxItemCount,
            boardPagingOpts = Input.optional(
                PagingInput(Input.absent(), 0)
            ),
            workPagingOpts = Input.optional(
                pagingInput
            ),
            workFilters = Input.optional<List<WorkFilterInput?>>(
                filters
            )
        )

        val response = withContext(Dispatchers.IO) {
            QueryCoroutine(query)
        }

        val ixroRix = response?.data?.boardModule?.boardContent?.boards?.getOrNull(0) ?: return IxroRixListResult()

        ixroRix.workContent?.let {
            paging = IxroRixPaging(
                next = it.paging?.next,
                length = it.paging?.length,
                totalLength = it.paging?.totalLength
            )

            // Unlike the filtered fetch, null works here clear the list to empty.
            ixroRixItemList = it.works?.filterNotNull()?.map { item ->
                IxroRixWorkItem(
                    workId = item.workId,
                    primaryId = item.primaryId,
                    primaryTitle = item.primaryTitle,
                    secondaryId = item.secondaryId,
                    secondaryTitle = item.secondaryTitle,
                    collageInfo = if (item.information != null)
                        item.information + " cm" else "",
                    resizedMainImages = IxroRixImages(
                        small = item.resizedMainImages?.s,
                        medium = item.resizedMainImages?.m,
                        large = item.resizedMainImages?.l,
                        origin = item.resizedMainImages?.origin
                    )
                )
            }?.toMutableList() ?: mutableListOf()

            return IxroRixListResult(list = ixroRixItemList, paging = paging)
        }

        // Reached only without work content; the stored fields stay unchanged.
        return IxroRixListResult()
    }
}
