package com.torlanix.data.model.shoppingcart.v4;

/**
 * Pay types of the checkout; value is the text the server uses for each.
 */
public enum StatisticsTypeDef {
    StorePay, CreditCardInstallment, CreditCardOnce, ATM, CashOnDelivery, LinePay, GlobalPay, CathayPay,
    CreditCardOnce_Stripe, PXPay, JKOPay, FreeOfCharge, PayMe;

    public final String value = name();

    /** The pay type named by value, or null when none matches. */
    public static StatisticsTypeDef from(String value) {
        for (StatisticsTypeDef item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }
}
