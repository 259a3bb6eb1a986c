package app.shop.salepage

import app.widget.CollectionUtils

/**
 * The return codes of the web API (sale page, add-to-cart, cart, checkout, coupon and promotion engine
 * calls), each with the ReturnCode text the answer carries. Some callers compare by name (API0001), the
 * cart and checkout presenters branch on the ordinal, so the declaration order is part of the contract:
 * 10, 15 and 17 render the loaded cart, 15 is the success code.
 */
enum class ApiReturnCode(private val returnCode: String) : CollectionUtils.Coded {
    /** 0: the member is not signed in. */
    NotLogin("API0003"),
    /** 1: the payment step refused the selected pay type. */
    PaymentFailed("API3201"),
    /** 2: the payment step went through with a warning. */
    PaymentWarning("API3202"),
    /** 3: a coupon in the cart has expired; the cart is rebuilt. */
    ExpiredCouponInfo("API3203"),
    /** 4: the cart's token has expired; the cart is fetched again. */
    ExpiredTokenInfo("API3204"),
    /** 5: the payment step failed on the server's side. */
    PayProcessError("API3209"),
    /** 6: the payment step answers with a message to show. */
    PayProcessAlert("API3211"),
    /** 7: the promotion engine does not apply to this basket. */
    PromotionEngineNotUse("API3301"),
    /** 8: no data for the request (e.g. a promotion that has ended). */
    API0004("API0004"),
    /** 9: the cart could not be updated. */
    CartUpdateFailed("API5100"),
    /** 10: the cart changed since the last fetch (prices, stock); it is shown again. */
    Changed("API0005"),
    /** 11: the cart is empty. */
    EmptyCart("API0002"),
    /** 12: an item of the cart is sold out. */
    SoldOut("API5101"),
    /** 13: the cart must be loaded again. */
    Reload("API5104"),
    /** 14: a quantity is over its limit; the member may refresh the cart. */
    QtyOverLimit("API5102"),
    /** 15: the call succeeded. */
    Success("API0001"),
    /** 16: the cart loaded with a message to show. */
    LoadedWithMessage("API5105"),
    /** 17: some items have no available checkout period. */
    NoAvailableCheckoutPeriod("API5106"),
    /** 18: the member must confirm before the cart is fetched again. */
    ConfirmRefresh("API5107"),
    /** The success code under its own name, for the callers that compare by name ([from] gives [Success]). */
    API0001("API0001");

    /** The ReturnCode text of the answer. */
    override fun getCode(): String = returnCode

    companion object {
        /** The first constant whose return code is code, or null when none is. */
        @JvmStatic
        fun from(code: String?): ApiReturnCode? = CollectionUtils.findEnumByCode(code, values())
    }
}
