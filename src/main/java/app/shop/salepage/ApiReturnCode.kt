package app.shop.salepage

/**
 * The return codes of the sale page and add-to-cart calls that the product-card mappers compare
 * (by name) with the answer's ReturnCode text.
 */
enum class ApiReturnCode {
    /** The call succeeded (the sale page answer). */
    API0001,

    /** The product was added to the cart. */
    API5101
}
