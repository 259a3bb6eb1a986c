/*
 * The kinds of shareable pages; ShareUrlBuilder maps each one to a URL path.
 */
package e.a.share

enum class PageType {
    Home,
    SalePage,
    SalePageShare,
    SalePageShareFb,
    SalePageList,
    ECouponDetail,
    CouponDetail,
    ActivityDetail,
    VideoInfoDetail,
    AlbumInfoDetail,
    ArticleInfoDetail
}
