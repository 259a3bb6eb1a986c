package app.shop.module.shoppingcart.di

import app.data.shoppingcart.ShoppingCartDataManager
import app.startup.AppContextHolder

/**
 * What the cart module provides: the member's cart as the app keeps it between the cart steps (the
 * app's one cart store, whose status the other screens set to have the cart screen fetch again).
 */
class ShoppingCartModule {
    val dataManager: ShoppingCartDataManager
        get() = AppContextHolder.getInstance().shoppingCartDataManager
}
