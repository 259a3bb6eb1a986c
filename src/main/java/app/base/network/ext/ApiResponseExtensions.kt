package app.base.network.ext

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.category.ShopCategoryListReturnCode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/** The success code of the web API's answers. */
private const val API_SUCCESS = "API0001"

/**
 * The data of a GraphQL answer, handed on on the main thread (the callers update views); an answer
 * with errors or without data fails the stream.
 */
fun <D> Flowable<Response<D>>.checkGraphQLResponse(): Flowable<D> = observeOn(AndroidSchedulers.mainThread()).map { response ->
    val errors = response.errors
    if (!errors.isNullOrEmpty()) throw ApolloException(errors.joinToString("; ") { it.message })
    response.data ?: throw ApolloException("GraphQL response without data")
}

/**
 * Turns a failure of the back-end-for-front-end (BFF) call into an ApiException carrying its
 * message, so every caller meets one error type.
 */
fun <D> Flowable<D>.catchApiErrorFromBffApi(): Flowable<D> = onErrorResumeNext { t: Throwable ->
    Flowable.error(if (t is ApiException) t else ApiException(t.message ?: "BFF request failed", t))
}

/** The category tree of a successful answer; any other return code fails the stream. */
fun Flowable<ShopCategoryListReturnCode>.sure(): Flowable<List<Category>> = map { returnCode ->
    if (returnCode.ReturnCode != API_SUCCESS) throw ApiException(returnCode.Message ?: "ReturnCode ${returnCode.ReturnCode}")
    returnCode.Data.orEmpty()
}

class ApiException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
