package app.core.base.util;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

/**
 * Holds the shop home template NyApp reads from the bundled theme json.
 */
public final class ShopHomeTemplateHolder {
    private static final ShopHomeTemplateHolder INSTANCE = new ShopHomeTemplateHolder();

    public ShopHomeTemplate template;

    public static ShopHomeTemplateHolder getInstance() {
        return INSTANCE;
    }
}
