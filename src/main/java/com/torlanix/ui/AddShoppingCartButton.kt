package com.torlanix.ui

/**
 * Where an add-to-cart starts. The mode tells the SKU dialog which action it runs (its intent
 * action) and how the add is tracked.
 */
class AddShoppingCartButton {

    sealed class Mode(val intentAction: String, val gaCategory: String, val gaAction: String) {
        /** The product page's buy buttons. */
        class ProductPage : Mode(ADD_TO_CART, "ProductPage", "AddToCart")

        /** The product page opened from the cart. */
        class ShoppingCart : Mode(SHOPPINGCART_ADD_TO_CART, "ShoppingCart", "AddToCart")

        /** A sale-page list. */
        class SalePage : Mode(ADD_TO_CART, "SalePageList", "AddToCart")

        /** A product card's quick add. */
        class ProductCard : Mode(ADD_TO_CART, "ProductCard", "AddToCart")

        /** The wish list. */
        class WishList : Mode(WISH_LIST_ADD_TO_CART, "WishList", "AddToCart")

        /** A promotion's detail page, whose basket takes the SKU. */
        class Promotion : Mode(PROMOTION_DETAIL, "PromotionDetail", "AddToBasket")
    }

    companion object {
        const val ADD_TO_CART = "com.torlanix.product.ADD_TO_CART"
        const val SHOPPINGCART_ADD_TO_CART = "com.torlanix.product.SHOPPINGCART_ADD_TO_CART"
        const val PROMOTION_DETAIL = "com.torlanix.product.PROMOTION_DETAIL"
        const val WISH_LIST_ADD_TO_CART = "com.torlanix.product.WISH_LIST_ADD_TO_CART"
    }
}
