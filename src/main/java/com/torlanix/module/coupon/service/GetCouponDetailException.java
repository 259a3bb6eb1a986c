package com.torlanix.module.coupon.service;

/**
 * A coupon detail that could not be loaded: EMPTY when the coupon is gone, MESSAGE when the
 * server explains why in {@link #message}.
 */
public class GetCouponDetailException extends Exception {

    public enum Type {
        EMPTY, MESSAGE
    }

    public final Type type;
    public final String message;

    public GetCouponDetailException(Type type, String message) {
        super(message);
        this.type = type;
        this.message = message;
    }
}
