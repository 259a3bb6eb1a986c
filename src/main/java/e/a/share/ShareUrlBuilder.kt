/*
 * Builds the public share URL for a page by joining an https base, chosen from app settings, with
 * a path picked by PageType and the numeric id. The campaign-tagged variants read a localized
 * campaign name from string resources, so they need the application context. That context is
 * fetched lazily on first use, and the types that use no string resource never touch it.
 */
package e.a.share

import android.content.Context
import app.startup.AppContextHolder
import app.startup.SearchStrings
import app.config.AppSettings

internal class ShareUrlBuilder {

    val contextLazy = lazy(ContextProvider)

    val context: Context
        get() = contextLazy.value

    fun buildUrl(type: PageType, id: Int): String {

        // A non-empty store CDN host wins; otherwise the country name setting is used as the host.
        // Both forms end with a slash, so the relative paths start without one.
        val baseUrl = if (AppSettings.instance.storeCdnUrl.isNotEmpty()) {
            "https://${AppSettings.instance.storeCdnUrl}/"
        } else {
            "https://${AppSettings.instance.countryName}/"
        }

        val relativeUrl = when (type) {
            PageType.Home -> {
                "v2/official"
            }

            PageType.SalePage -> {
                "SalePage/Index/$id?shopId=${AppSettings.instance.maxItemCount}"
            }

            // For id 42, this produces SalePage/Index/42?shopId= with the maxItemCount setting,
            // then &utm_source=app_sharing&utm_medium=cpc&utm_campaign=, then the fa_sale_page
            // string, then [-42].
            PageType.SalePageShare -> {
                "SalePage/Index/$id?shopId=${AppSettings.instance.maxItemCount}" +
                        "&utm_source=app_sharing&utm_medium=cpc&utm_campaign=" +
                        context.getString(SearchStrings.fa_sale_page) + "[-$id]"
            }

            PageType.SalePageShareFb -> {
                "SalePage/Index/$id?shopId=${AppSettings.instance.maxItemCount}" +
                        "&utm_source=app_sharing&utm_medium=fb_sharing&utm_campaign=" +
                        context.getString(SearchStrings.fa_sale_page) + "[-$id]"
            }

            PageType.SalePageList -> {
                "v2/official/SalePageCategory/$id?shopId=${AppSettings.instance.maxItemCount}"
            }

            PageType.ECouponDetail -> {
                "V2/ECoupon/Detail/$id?" +
                        "utm_source=app_sharing&utm_medium=cpc&utm_campaign=" +
                        context.getString(SearchStrings.fa_e_coupon_detail) + "[-$id]"
            }

            PageType.CouponDetail -> {
                "Coupon/Detail/$id?" +
                        "utm_source=app_sharing&utm_medium=cpc&utm_campaign=" +
                        context.getString(SearchStrings.fa_coupon_detail) + "[-$id]"
            }

            PageType.ActivityDetail -> {
                "v2/activity/$id" +
                        "?utm_source=app_sharing&utm_medium=cpc&utm_campaign=" +
                        context.getString(SearchStrings.fa_activity) + "[-$id]"
            }

            // The three info-detail types carry no query string; for example, VideoInfoDetail with
            // id 7 yields Video/Detail/7.
            PageType.VideoInfoDetail -> {
                buildDetailUrl("Video", id)
            }

            PageType.AlbumInfoDetail -> {
                buildDetailUrl("Album", id)
            }

            PageType.ArticleInfoDetail -> {
                buildDetailUrl("Article", id)
            }
        }

        return baseUrl + relativeUrl
    }

    fun buildDetailUrl(prefix: String, id: Int): String {
        return "$prefix/Detail/$id"
    }

    /**
     * The initializer for contextLazy, which returns the application object held by
     * AppContextHolder, cast to Context.
     */
    private object ContextProvider : () -> Context {
        override fun invoke(): Context {
            return AppContextHolder.application as Context
        }
    }
}
