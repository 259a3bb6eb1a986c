package com.torlanix.data.model.shoppingcart.v4

/**
 * Maps integer codes 0 to 2 to named statuses.
 */
enum class PayShippingIntersectionStatus(val value: Int) {
    Normal(0),
    NoIntersection(1),
    OverseaNoIntersection(2);

    companion object {
        @JvmStatic
        fun fromInt(value: Int) =
            values().first { it.value == value }
    }
}
