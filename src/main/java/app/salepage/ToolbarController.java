package app.salepage;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.torlanix.base.menu.shareview.ProductPageShareActionProvider;

import app.download.CrashReporter;
import core.app.base.menu.share.ShareMenuHelper;

/**
 * The product page's toolbar over the first screen's pictures: transparent at the top, it turns
 * opaque (with the product's picture at its start) as the first screen scrolls; the share action
 * follows the same ratio.
 */
public class ToolbarController {

    public final Activity activity;
    public final Toolbar toolbar;
    public final ImageView customActionView;
    public final boolean isShoppingCart;
    public final ColorDrawable background = new ColorDrawable(Color.WHITE);
    public ShareMenuHelper shareMenuHelper;
    public float alpha;

    public ToolbarController(Activity activity, Toolbar toolbar, ImageView customActionView,
                             boolean isShoppingCart, View.OnClickListener backButtonClickListener) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.customActionView = customActionView;
        this.isShoppingCart = isShoppingCart;
        toolbar.addView(customActionView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT));
        toolbar.setNavigationOnClickListener(backButtonClickListener);
    }

    /** ratio 0 is fully transparent, 1 fully opaque; values outside are clamped. */
    public void setAlpha(float ratio) {
        alpha = Math.max(0f, Math.min(1f, ratio));
        background.setAlpha((int) (alpha * 255));
        toolbar.setBackground(background);
        customActionView.setAlpha(alpha);
        customActionView.setVisibility(alpha > 0f ? View.VISIBLE : View.INVISIBLE);
        if (shareMenuHelper != null) {
            ((ProductPageShareActionProvider) shareMenuHelper.shareActionProvider.getValue()).alpha = alpha;
        }
    }

    public void loadImage(CrashReporter imageLoader, String url) {
        imageLoader.loadImage(url, customActionView);
    }
}
