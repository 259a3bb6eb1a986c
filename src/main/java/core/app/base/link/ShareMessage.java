package core.app.base.link;

/**
 * The campaign tags (utm_*) a shared link carries. A null tag is left out of the link.
 */
public class ShareMessage {
    public final String source;
    public final String medium;
    public final String campaign;
    public final String term;
    public final String content;

    public ShareMessage(String source, String medium, String campaign, String term, String content) {
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.term = term;
        this.content = content;
    }
}
