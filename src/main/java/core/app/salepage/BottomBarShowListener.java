package core.app.salepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.product.ProductPageActivity;

/** Ends the product page's bottom-bar animation that brings the buy buttons back. */
public class BottomBarShowListener extends AnimatorListenerAdapter {
    public final ProductPageActivity activity;

    public BottomBarShowListener(ProductPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAnimating = false;
    }
}
