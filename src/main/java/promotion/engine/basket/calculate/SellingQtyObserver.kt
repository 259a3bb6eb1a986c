/*
 * Reports the selling quantity from the first element of the returned list.
 */
package promotion.engine.basket.calculate

import app.rx.observers.ApiSubscriber
import com.torlanix.data.model.salepage.SellingQty

class SellingQtyObserver(private val listener: QuantityCallback) : ApiSubscriber<Any>() {

    override fun onNext(list: Any) {
        val sellingQtyList = list as ArrayList<SellingQty>
        // An empty list triggers no callback.
        if (sellingQtyList.isNotEmpty()) {
            listener.onQuantityChanged(sellingQtyList[0].SellingQty)
        }
    }
}
