/*
 * Holds the Params value passed along the paging chain: the index of the first item to fetch, an
 * optional order type and the curator flag. toString prints these under the SalePageListParams
 * name.
 */
package app.salepage.list

import app.search3.SalePageOrderType

class SalePageListRequest {
    data class Params(
        val startIndex: Int,
        val orderBy: SalePageOrderType?,
        val isCuratorable: Boolean
    ) {
        override fun toString(): String {
            return "SalePageListParams(" +
                    "startIndex=$startIndex" +
                    ", orderBy=$orderBy" +
                    ", isCuratorable=$isCuratorable" +
                    ")"
        }
    }
}
