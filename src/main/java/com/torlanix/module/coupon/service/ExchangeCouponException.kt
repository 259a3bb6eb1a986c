/*
 * Exception type whose only state is the message passed to its constructor.
 */
package com.torlanix.module.coupon.service

class ExchangeCouponException(override val message: String) : Exception()
