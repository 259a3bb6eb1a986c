package app.shipping.radio

/**
 * The shipping list's adapter; the checkout screen adds the rows to the list itself.
 */
class ShippingListAdapter
