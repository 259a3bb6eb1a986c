package app.shop.module.shoppingcart

import app.shop.module.shoppingcart.di.ShoppingCartModule

/**
 * The cart module's holder: one for the app, made on first use. The cart and checkout screens get
 * their cart data manager from its module.
 */
class ShoppingCartComponent private constructor(val module: Any) {

    companion object {
        private var current: ShoppingCartComponent? = null

        @JvmStatic
        fun instance(): ShoppingCartComponent =
            current ?: ShoppingCartComponent(ShoppingCartModule()).also { current = it }
    }
}
