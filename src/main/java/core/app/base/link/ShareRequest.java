package core.app.base.link;

/**
 * What the short-link service needs to make a share link: the page's URL, its campaign tags and
 * its preview.
 */
public class ShareRequest {
    public final String link;
    public final ShareMessage message;
    public final ShareImage image;

    public ShareRequest(String link, ShareMessage message, ShareImage image) {
        this.link = link;
        this.message = message;
        this.image = image;
    }
}
