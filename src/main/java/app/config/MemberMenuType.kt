/*
 * Names the kinds of member menu entries, with NONE as the no-entry value; the empty companion
 * lets extension functions target MemberMenuType.Companion.
 */
package app.config

enum class MemberMenuType {
    NONE,
    LOYALTY_POINT,
    COUPON_POINT_EXCHANGE,
    PRESENT_OPEN_CARD,
    PRESENT_BIRTHDAY,
    REWARD_POINT,
    REGULAR_ORDER_MANAGEMENT,
    MEMBER_INFO,
    LEVEL_DESCRIPTION,
    CUSTOM_LINK,
    VIP_OTHER_INFO,
    QUESTION,
    SHOP_QA,
    LOCATION_BOOK,
    INVOICE,
    MEMBER_RIGHT,
    CHANGE_PASSWORD,
    LOGOUT;

    companion object { }
}
