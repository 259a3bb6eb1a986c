/*
 * Checks URLs from ShareUrlBuilder and from the two LoginHelper link methods against a base host
 * chosen the same way the settings supply it. The product link test counts utm_source occurrences
 * to show the campaign tags appear only once. Both link tests compare the campaign in its
 * Uri.encode form.
 */
package e.a.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.config.AppSettings;
import app.core.url.ShortUrlRequest;
import app.core.url.UtmParams;
import app.startup.SearchStrings;
import core.app.base.link.ShareMessage;
import core.app.base.link.ShareRequest;
import core.app.share.model.ShareSalePageParams;
import helper.LoginHelper;

/** Sharing a product builds its web URL on the store host with the product id, the shop and the campaign. */
@RunWith(StubBackendRunner.class)
public class ShareUrlBuilderTest {

    /**
     * Uses the store CDN host when it is non-empty and the country name otherwise, so the expected
     * URLs follow whatever AppSettings holds in the run.
     */
    private static String base() {
        AppSettings settings = AppSettings.instance;
        return "https://" + (settings.getStoreCdnUrl().isEmpty() ? settings.getCountryName() : settings.getStoreCdnUrl()) + "/";
    }

    @Test
    public void productShareUrlCarriesTheProductIdAndCampaign() {
        String url = new ShareUrlBuilder().buildUrl(PageType.SalePageShare, 1234);

        // The shopId value comes from getMaxItemCount, so the expected URL follows whatever that
        // returns rather than a fixed number.
        String start = base() + "SalePage/Index/1234?shopId=" + AppSettings.instance.getMaxItemCount()
                + "&utm_source=app_sharing&utm_medium=cpc&utm_campaign=";
        assertTrue(url, url.startsWith(start));
        // Only the campaign's end is fixed: the id in the form [-id], so 1234 gives "[-1234]".
        assertTrue(url, url.endsWith("[-1234]"));
    }

    @Test
    public void theSharedProductLinkCarriesOneEncodedSetOfCampaignTags() {
        String campaign = RuntimeEnvironment.getApplication().getString(SearchStrings.fa_sale_page) + "[-7]";
        String link = LoginHelper.createShareLink(new ShareRequest(new ShareSalePageParams("Tee", 7).buildUrl(),
                new ShareMessage("app_sharing", "cpc", campaign, null, null), null)).blockingFirst();

        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact number of "utm_source=" occurrences. One occurrence gives two pieces.
        assertEquals(link, 1, link.split("utm_source=", -1).length - 1);
        assertTrue(link, link.endsWith("&utm_campaign=" + Uri.encode(campaign)));
    }

    @Test
    public void theSharedStoreCouponLinkCarriesOneEncodedSetOfCampaignTags() {
        String campaign = RuntimeEnvironment.getApplication().getString(SearchStrings.fa_coupon_detail) + "[-1001]";
        String link = LoginHelper.createShortUrl(new ShortUrlRequest(new ShareUrlBuilder().buildUrl(PageType.CouponDetail, 1001),
                new UtmParams("app_sharing", "cpc", campaign)));

        assertEquals(link, base() + "Coupon/Detail/1001?utm_source=app_sharing&utm_medium=cpc&utm_campaign=" + Uri.encode(campaign), link);
    }

    @Test
    public void infoDetailUrlHasNoCampaign() {
        // For VideoInfoDetail the URL is just the path plus the id, with no query string.
        assertEquals(base() + "Video/Detail/5", new ShareUrlBuilder().buildUrl(PageType.VideoInfoDetail, 5));
    }
}
