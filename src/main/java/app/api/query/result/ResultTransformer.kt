package app.api.query.result

import e.d.a.g.n
import e.d.a.g.e_2
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 * Transform the common api response
 */
class ResultTransformer<D> @JvmOverloads constructor(
        private val onError: (List<e_2>) -> D = ThrowingListFunction
) : FlowableTransformer<n<D>, D> {

    /**
     * This is the default handler: any error list ends the stream with a RuntimeException that has
     * no message.
     */
    object ThrowingListFunction : (List<e_2>) -> Nothing {

        override fun invoke(errors: List<e_2>): Nothing {
            throw RuntimeException()
        }
    }

    override fun apply(upstream: Flowable<n<D>>): Publisher<D> {
        return upstream
                .map {
                    // Every path that reaches onError needs a non-null it.c, or the map throws.
                    if (!it.b()) {
                        it.b ?: onError(it.c!!)
                    } else {
                        onError(it.c!!)
                    }
                }
    }
}
