/*
 * Names the page kinds the app can open, with Unknown as the catch-all, and from maps a string to
 * its constant.
 */
package app.page2;

public enum PageType {
	ShopSalePageCategory,
	MallSalePageCategory,
	NotificationCenter,
	SalePage,
	QuestionList,
	TradesOrderList,
	ShopHome,
	MallHome,
	Custom,
	LocationList,
	Coupon,
	CouponList,
	Article,
	Video,
	Album,

	@Deprecated
	TradesOrderDetail,
	TradesOrderDetailV2,
	Invoice,
	InvoiceV2,

	ECoupon,
	MyECoupon,
	ECouponList,
	HotSaleWeekly,
	HotSaleDaily,
	Search,
	ArticleList,
	VideoList,
	AlbumList,
	Promotion,
	PromotionList,
	Activity,
	LocationRewardPoint,
	MyCouponList,
	MemberProfile,
	LoyaltyPoint,
	RegularOrder,
	FullUrl,
	CmsCustomPage,
	CmsHiddenPage,
	PromotionEngine,
	PartialPickupList,
	PartialPickupHistory,
	ThirdPartyAuth,
	LinePayConfirm,
	LinePayCancel,
	JKOPay,
	PXPayConfirm,
	PXPayCancel,

	MyECouponGiftTab,
	MyECouponStoreTab,

	Unknown;

	/**
	 * The match is exact and case-sensitive through valueOf, so null, "salepage" or any other
	 * non-constant name gives Unknown instead of an exception.
	 */
	public static PageType from(String value) {
		if (value == null) {
			return Unknown;
		}

		try {
			return PageType.valueOf(value);
		} catch (IllegalArgumentException e) {
			return Unknown;
		}
	}
}
