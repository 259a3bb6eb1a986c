package com.torlanix.data.model.shoppingcart.v4

/**
 * Marks a cart row that stands for one of the cart's promotions.
 */
interface IPromotionListWrapper
