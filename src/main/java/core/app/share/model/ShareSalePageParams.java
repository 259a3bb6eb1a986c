package core.app.share.model;

import e.a.share.PageType;
import e.a.share.ShareUrlBuilder;

/**
 * A sale page to share: its title and id, and the shop URL of the page.
 */
public class ShareSalePageParams {
    public final String title;
    public final int salePageId;

    public ShareSalePageParams(String title, int salePageId) {
        this.title = title;
        this.salePageId = salePageId;
    }

    public String buildUrl() {
        return new ShareUrlBuilder().buildUrl(PageType.SalePageShare, salePageId);
    }
}
