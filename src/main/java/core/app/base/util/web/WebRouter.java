package core.app.base.util.web;

import android.content.Context;
import android.content.Intent;

import com.torlanix.product.productplus.ProductPlusWebActivity;

/**
 * Opens web content in the app.
 */
public final class WebRouter {

    private WebRouter() {
    }

    /** Shows the HTML on a screen of its own. */
    public static void openHtml(Context context, String html) {
        Intent intent = new Intent(context, ProductPlusWebActivity.class);
        intent.putExtra(ProductPlusWebActivity.EXTRA_WEBVIEW_CONTENT, html);
        context.startActivity(intent);
    }
}
