package app.promotion.checkout

import android.content.Context
import android.widget.Toast
import com.google.gson.JsonParser
import io.reactivex.observers.DisposableObserver

/**
 * Collects the answers of the basket's add-to-cart requests. Each answer is the back end's JSON
 * ({"ReturnCode", "Message", ...}); the last non-empty message is handed on when all are in. A
 * failed request ends the checkout with the error shown.
 */
class CheckoutSubscriber(
    private val context: Context,
    private val callback: CheckoutCallback
) : DisposableObserver<String>() {

    private var message = ""

    override fun onNext(answer: String) {
        val text = try {
            val json = JsonParser.parseString(answer)
            if (json.isJsonObject) json.asJsonObject["Message"]?.takeUnless { it.isJsonNull }?.asString else answer
        } catch (e: RuntimeException) {
            answer
        }
        if (!text.isNullOrEmpty()) {
            message = text
        }
    }

    override fun onError(e: Throwable) {
        Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {
        callback.onCheckoutSucceeded(message)
    }
}
