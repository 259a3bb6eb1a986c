/*
 * Holds one card's entity LiveData and four one-shot event buses, each made by
 * CollectionUtils.createLazy from its factory and read through value. The click listener and the
 * chain's mappers post to these buses.
 */
package app.salepage.mapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import app.widget.CollectionUtils
import java.math.BigDecimal

class ProductCardViewModel(val repo: ShopSettings = ShopSettings()) : ViewModel() {
    val uiEvents = CollectionUtils.createLazy(UiEventBusFactory)
    val skuEvents = CollectionUtils.createLazy(SkuBusFactory)
    val commandEvents = CollectionUtils.createLazy(CommandBusFactory)
    val ecommerceEvents = CollectionUtils.createLazy(EcommerceBusFactory)
    /**
     * The click listener reads this; its value is null until an entity is posted.
     */
    val productCardLiveData = MutableLiveData<ProductCardEntity>()

    fun postUiEvent(event: UiEvent) {
        uiEvents.value.postValue(event)
    }

    /**
     * Shortcut for the command bus, which resolves commandEvents.value on every read.
     */
    val commandBus: SingleLiveEvent<ButtonCommand>
        get() = commandEvents.value

    data class FavButtonSetting(val isEnable: Boolean, val itemTitle: String, val itemPrice: BigDecimal)
}
