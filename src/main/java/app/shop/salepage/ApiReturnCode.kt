package app.shop.salepage

/**
 * The return code of the sale page and add-to-cart calls that the product-card mappers compare
 * (by name) with the answer's ReturnCode text.
 */
enum class ApiReturnCode {
    /** The call succeeded. */
    API0001
}
