package app.search

import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import io.reactivex.functions.Function

/**
 * The filters the search offers for a keyword: its categories (with their sub-categories) and the
 * shop's pay and shipping types.
 */
object SearchFiltersResponseMapper : Function<Android_searchFiltersQuery.Data, FilterResult> {
    override fun apply(data: Android_searchFiltersQuery.Data): FilterResult {
        val search = data.search ?: return FilterResult(null, null)
        val categories = search.category.fragments.searchCategoryResultResponse.categories.map { category ->
            FilterGroup(category.id, category.name, category.childCategories.map { FilterGroup(it.id, it.name) })
        }
        val types = search.payTypeAndShippingType.fragments.payTypeAndShippingTypeListResponse
        val selection = FilterSelection(
            types.payTypes.map { TypeForSearch(it.typeDef, it.typeDesc) },
            types.shippingTypes.map { TypeForSearch(it.typeDef, it.typeDesc) }
        )
        return FilterResult(categories, selection)
    }
}
