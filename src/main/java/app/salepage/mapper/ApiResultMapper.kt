package app.salepage.mapper

import app.shop.salepage.ApiReturnCode
import com.torlanix.data.model.apiresponse.ReturnCode
import io.reactivex.functions.Function

/**
 * Only return code API0001 counts as success (as for the SKU dialog's add-to-cart); any other code fails with the server's message.
 */
class ApiResultMapper(private val salePageId: Int) : Function<ReturnCode, SaleResult> {
    override fun apply(code: ReturnCode): SaleResult =
        if (ApiReturnCode.API0001.name == code.ReturnCode) {
            SaleResult.Success(salePageId)
        } else {
            val message = code.Message
            SaleResult.Failed(salePageId, message)
        }
}
