/*
 * Pairs a fragment class name with the tab title shown for it.
 */
package coupon.list

class CouponListTabItem internal constructor(internal val fragmentName: String, internal val title: String)
