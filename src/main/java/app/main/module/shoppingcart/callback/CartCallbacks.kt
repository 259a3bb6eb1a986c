package app.main.module.shoppingcart.callback

import com.torlanix.data.model.apiresponse.ReturnCode

/** Gets the cart's item count (the text the count request answers). */
interface CountCallback {
    fun onCountReceived(count: String)
}

/** Told when the back end took an item out of the cart; result is the answer's message. */
interface DeleteItemCallback {
    fun onDeleted(result: String?)
}

/** Told when a cart step went through. */
interface SuccessCallback {
    fun onSuccess()
}

/** Gets the answer of a quantity change, or that the request failed. */
interface UpdateQtyCallback {
    fun onReturnCode(returnCode: ReturnCode)
    fun onError()
}
