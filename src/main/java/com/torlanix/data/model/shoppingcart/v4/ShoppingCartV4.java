/*
 * Envelope of a cart API answer: Gson reads the return code, the message and the cart under the
 * Data key. getShoppingCartData gives null when Data is missing.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the shopping cart calls (GetShoppingCart, UpdateShoppingCartQty, ...).
 */
public class ShoppingCartV4 {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Message")
    public String message;
    @SerializedName("Data")
    public ShoppingCartData shoppingCartData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public ShoppingCartData getShoppingCartData() {
        return shoppingCartData;
    }
}
