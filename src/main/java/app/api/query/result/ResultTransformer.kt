/*
 * Turns a stream of Apollo responses into their data. Responses with GraphQL errors, or with no
 * data, go to onError, and its return value replaces the data. The default handler throws, which
 * ends the Flowable with an error.
 */
package app.api.query.result

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Error
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 * Transform the common api response
 */
class ResultTransformer<D> @JvmOverloads constructor(
        private val onError: (List<Error>) -> D = ThrowingListFunction
) : FlowableTransformer<Response<D>, D> {

    object ThrowingListFunction : (List<Error>) -> Nothing {

        override fun invoke(errors: List<Error>): Nothing {
            // The errors are discarded, so the exception has no message.
            throw RuntimeException()
        }
    }

    override fun apply(upstream: Flowable<Response<D>>): Publisher<D> {
        return upstream
                .map {
                    // Every path that reaches onError needs a non-null it.errors, or the map throws.
                    if (!it.hasErrors()) {
                        // A response with no errors but null data still goes to onError.
                        it.data ?: onError(it.errors!!)
                    } else {
                        onError(it.errors!!)
                    }
                }
    }
}
