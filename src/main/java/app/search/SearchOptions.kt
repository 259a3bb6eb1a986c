package app.search

import android.content.Context
import app.search3.SearchOrderType

/**
 * The options a search runs with: order, category (scope), price range, pay and shipping types,
 * precise matching, and the match score and loading flag the first query sends.
 */
class SearchOptions(
    val keyword: String? = null,
    var orderBy: SearchOrderType? = SearchOrderType.DEFAULT,
    var scope: Int? = null,
    var isFilterApplied: Boolean = false
) {
    constructor(context: Context) : this()

    var orderType: SearchOrderType?
        get() = orderBy
        set(value) { orderBy = value }

    /** The category the results are narrowed to. */
    var categoryId: Int?
        get() = scope
        set(value) { scope = value }

    /** The price bounds as typed; blank text means no bound. */
    var minPrice: String? = null
    var maxPrice: String? = null

    val minPriceText: String? get() = minPrice?.takeIf { it.isNotBlank() }
    val maxPriceText: String? get() = maxPrice?.takeIf { it.isNotBlank() }

    fun minPrice(): Double? = minPriceText?.toDoubleOrNull()
    fun maxPrice(): Double? = maxPriceText?.toDoubleOrNull()

    val payTypes: MutableSet<String> = LinkedHashSet()
    val shippingTypes: MutableSet<String> = LinkedHashSet()

    val paymentTypes: MutableSet<String> get() = payTypes

    /** The chosen types joined by commas, as the query's payType/shippingType take them. */
    val joinedPaymentTypes: String? get() = payTypes.takeIf { it.isNotEmpty() }?.joinToString(",")
    val joinedShippingTypes: String? get() = shippingTypes.takeIf { it.isNotEmpty() }?.joinToString(",")

    /** Matches the keyword exactly instead of by score. */
    var precise: Boolean = false
    val isAccurateComparison: Boolean get() = precise

    var matchScore: Double? = null
    var isLoading: Boolean? = null

    fun duplicate(): SearchOptions = SearchOptions(keyword, orderBy, scope, isFilterApplied).also {
        it.minPrice = minPrice
        it.maxPrice = maxPrice
        it.payTypes.addAll(payTypes)
        it.shippingTypes.addAll(shippingTypes)
        it.precise = precise
        it.matchScore = matchScore
        it.isLoading = isLoading
    }
}
