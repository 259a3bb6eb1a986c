package app.shop.module.shoppingcart.ui.promotion

import app.shop.module.shoppingcart.ui.web.CheckoutWebFragment

/**
 * The checkout's web step when the shop runs app promotions: the same checkout page, at the URL
 * the pay-process request answered.
 */
class PromotionFragment : CheckoutWebFragment()
