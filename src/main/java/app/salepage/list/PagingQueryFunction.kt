/*
 * Turns next-page params into a GraphQL paging query for the presenter's shop and category. It
 * checks the response, maps API errors, converts the data to SalePage2 items through
 * SalePageListMapper and passes errors to ErrorLogConsumer. loadNextPage applies it with flatMap
 * after SalePageListParamsMapper has built the params.
 */
package app.salepage.list

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.salePageList.Android_getSalePagePagingQuery
import com.torlanix.retrofit.TorlaNixApiClient

import app.base.network.ext.catchApiErrorFromBffApi
import app.base.network.ext.checkGraphQLResponse
import app.salepage.ui.model.SalePage2

import io.reactivex.Flowable
import io.reactivex.functions.Function

class PagingQueryFunction(
    val presenter: SalePageListPresenter
):Function<SalePageListRequest.Params, Flowable<List<SalePage2>>> {
    override fun apply(params: SalePageListRequest.Params): Flowable<List<SalePage2>> {
        return TorlaNixApiClient.queryGraphQL(
            Android_getSalePagePagingQuery(
                presenter.shopId,
                presenter.categoryId,
                Input.fromNullable(params.orderBy?.orderType.orEmpty()),
                Input.fromNullable(params.isCuratorable),
                params.startIndex
            )
        )
            .checkGraphQLResponse()
            .catchApiErrorFromBffApi()
            .map(SalePageListMapper)
            .doOnError(ErrorLogConsumer)
    }
}
