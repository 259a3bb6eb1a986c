/*
 * Returns base sale page query data untouched, serving as an identity mapping step in an RxJava
 * chain.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePageQuery
import io.reactivex.functions.Function

object SalePageDataUnwrapper : Function<Android_salePageQuery.Data, Android_salePageQuery.Data>
{
    override fun apply(it: Android_salePageQuery.Data): Android_salePageQuery.Data = it
}
