package app.salepage.mapper

import app.shop.salepage.ApiReturnCode
import com.torlanix.data.model.apiresponse.ReturnCode
import io.reactivex.functions.Function

/**
 * Only return code API5101 counts as success; any other code fails with the server's message.
 */
class ApiResultMapper(private val salePageId: Int) : Function<ReturnCode, SaleResult> {
    override fun apply(code: ReturnCode): SaleResult =
        if (ApiReturnCode.API5101.name == code.ReturnCode) {
            SaleResult.Success(salePageId)
        } else {
            val message = code.Message
            SaleResult.Failed(salePageId, message)
        }
}
