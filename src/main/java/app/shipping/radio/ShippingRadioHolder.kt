/*
 * Pairs a ShippingRadioView with a list position and a text string.
 */
package app.shipping.radio

class ShippingRadioHolder(val wrapper: ShippingRadioView) {
    var position = 0
    var text: String = ""
}
