/*
 * Holds the loyalty point dialog's inputs: display state, conversion ratios, discount cap, point
 * totals, description texts and two mutable editable values.
 */
package shoppingcart.loyaltypoint.dialog

import java.math.BigDecimal

data class LoyaltyPointFooterDataWrapper(
    val displayType: DisplayType,
    val convertRatioPoint: BigDecimal,
    val convertRatioDollar: BigDecimal,
    val isUsing: Boolean,
    val maxDiscountPrice: BigDecimal,
    val totalPoints: BigDecimal,
    val usedPoints: BigDecimal,
    val promptDescription: String,
    val ruleDescription: String,
    val customDescription: String,
    var editableDiscountPrice: BigDecimal,
    var editablePointsToBeUsed: BigDecimal
)
