/*
 * Carries the combined sale page sections for Java and Kotlin callers, along with a process-wide
 * mutable flag named usingBffSalePageApi.
 */
package app.salepage

import com.torlanix.data.model.salepage.SalePageHotList
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo
import com.torlanix.data.model.salepagev2info.SalePageV2Info

data class SalePageDataHolder(@JvmField val salePageV2Info: SalePageV2Info?, @JvmField val salePageAdditionalInfo: SalePageAdditionalInfo?, @JvmField val salePageHotList: SalePageHotList?, @JvmField val layoutTemplateDataList: ArrayList<String>?, @JvmField val salePageRealTimeData: SalePageRealTimeData?, @JvmField val stockQty: Int?) {

    companion object {
        /**
         * Lives on the companion but is compiled as a static field of SalePageDataHolder, so Java
         * reads and writes it directly.
         */
        @JvmField var usingBffSalePageApi: Boolean = false
    }
}
