/*
 * Add-to-cart outcome for a sale page id; Failed also carries the server's message.
 */
package app.salepage.mapper

sealed class SaleResult(salePageId: Int) {
    data class Success(val _salePageId: Int) : SaleResult(_salePageId)

    data class Failed(val _salePageId: Int, val message: String) : SaleResult(_salePageId)
}
