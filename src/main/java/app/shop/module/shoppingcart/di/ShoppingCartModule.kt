package app.shop.module.shoppingcart.di

import app.cart.v4.ShoppingCartV4Store
import app.data.shoppingcart.ShoppingCartDataManager

/**
 * What the cart module provides: the member's cart as the app keeps it between the cart steps.
 */
class ShoppingCartModule(val dataManager: ShoppingCartDataManager = ShoppingCartV4Store())
