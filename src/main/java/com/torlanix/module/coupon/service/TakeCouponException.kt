/*
 * Exception type carrying just the message given at construction, overriding Throwable's message.
 */
package com.torlanix.module.coupon.service

class TakeCouponException(override val message: String) : Exception()
