package com.torlanix.event

/**
 * Posted on the EventBus after something went into the cart, so cart views load it again.
 */
class ShoppingCartRefreshEvent
