package core.app.salepage.first.item;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import java.util.ArrayList;

/** What a share of a sale page says: its id, its title and its tags. */
public class ShareInfo {
    public final int salePageId;
    public final String title;
    public final ArrayList<String> tags;

    public ShareInfo(int salePageId, String title, ArrayList<String> tags) {
        this.salePageId = salePageId;
        this.title = title;
        this.tags = tags;
    }

    public static ShareInfo create(int salePageId, SalePageWrapper salePageWrapper, ArrayList<String> tags) {
        return new ShareInfo(salePageId, salePageWrapper.getTitle(), tags);
    }
}
