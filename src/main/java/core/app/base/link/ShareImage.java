package core.app.base.link;

/**
 * The preview a shared link shows: its description, picture and title.
 */
public class ShareImage {
    public final String description;
    public final String imageUrl;
    public final String title;

    public ShareImage(String description, String imageUrl, String title) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
