/*
 * Shows a row of three buttons and switches which ones are visible by mode and share flag. The
 * constructor gives add-to-cart and buy-now equal weight and the state button double weight, then
 * applies Normal mode. bind supplies the page and callback that both buy buttons use to open the
 * SKU dialog. setIsShared re-applies the current mode, so a Share2Buy page swaps its state button
 * for the buy buttons once shared. The state button acts only in Share2Buy before sharing, where
 * its dialog passes the Facebook choice to onButtonClickListener.
 */
package com.torlanix.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.R;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;

/**
 * The buy buttons at the foot of the product page. In Normal mode "add to cart" and "buy now"
 * open the SKU dialog; Not_Start and Sold_Out show one disabled button saying so; Share2Buy
 * first asks for a Facebook share and opens the buy buttons once the page has been shared.
 */
public class ProductBottomButton extends LinearLayout {

    public enum Mode {
        Normal,
        Not_Start,
        Sold_Out,
        Share2Buy
    }

    /** Told when the user picks the Facebook share of a share-to-buy page. */
    public interface OnButtonClickListener {
        void onFacebookShareClick(DialogInterface popupDialog, int which);
    }

    public final Button addToCartButton;
    public final Button buyNowButton;
    public final Button stateButton;
    public Mode mode = Mode.Normal;
    public boolean isShared;
    public SalePageWrapper salePage = SalePageWrapper.EMPTY;
    public ShoppingCartAddShoppingCartBtn.Callback callback;
    public OnButtonClickListener onButtonClickListener;

    public ProductBottomButton(Context context) {
        this(context, null);
    }

    public ProductBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Weight 1 each: the two buy buttons split the row evenly when they are visible.
        LayoutParams half = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addToCartButton = new Button(context);
        addToCartButton.setText(R.string.product_btn_add_to_cart);
        addView(addToCartButton, half);
        buyNowButton = new Button(context);
        buyNowButton.setText(R.string.product_btn_buy_now);
        addView(buyNowButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        stateButton = new Button(context);
        // The state button is GONE whenever the buy buttons show, and the reverse, so whichever
        // set is visible fills the whole row.
        addView(stateButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));

        // salePage and callback are read at click time, so bind may come after construction; a
        // click before bind, with no callback, does nothing.
        OnClickListener openSku = v -> {
            if (callback != null) {
                callback.showSkuDialog(salePage);
            }
        };
        addToCartButton.setOnClickListener(openSku);
        buyNowButton.setOnClickListener(openSku);
        // Not_Start and Sold_Out disable this button, and a shared Share2Buy page hides it, so the
        // check only lets an unshared share-to-buy page open the dialog.
        stateButton.setOnClickListener(v -> {
            if (mode == Mode.Share2Buy && !isShared) {
                showShareToBuyDialog();
            }
        });
        // Runs after all buttons and listeners exist, so the first layout shows the buy buttons
        // and hides the state button.
        setMode(Mode.Normal);
    }

    public void bind(SalePageWrapper salePage, ShoppingCartAddShoppingCartBtn.Callback callback) {
        this.salePage = salePage;
        this.callback = callback;
    }

    public SalePageWrapper getSalePage() {
        return salePage;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Re-applying the current mode makes the new flag show at once; the flag only matters in
     * Share2Buy.
     */
    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
        setMode(mode);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // Share2Buy with isShared false gives canBuy false, so the state button shows the share
        // text; with isShared true the buy buttons show instead.
        boolean canBuy = mode == Mode.Normal || (mode == Mode.Share2Buy && isShared);
        addToCartButton.setVisibility(canBuy ? VISIBLE : GONE);
        buyNowButton.setVisibility(canBuy ? VISIBLE : GONE);
        stateButton.setVisibility(canBuy ? GONE : VISIBLE);
        // Normal falls to default and leaves the state button's text and enabled flag as they
        // were, since it is hidden then.
        switch (mode) {
            case Not_Start:
                stateButton.setText(R.string.salepage_not_start);
                stateButton.setEnabled(false);
                break;
            case Sold_Out:
                stateButton.setText(R.string.btn_label_soldout);
                stateButton.setEnabled(false);
                break;
            case Share2Buy:
                stateButton.setText(R.string.product_btn_share_to_buy);
                // The button is re-enabled because an earlier Not_Start or Sold_Out mode may have
                // disabled it.
                stateButton.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * With no listener set, the Facebook choice only closes the dialog; the cancel button just
     * closes it.
     */
    public void showShareToBuyDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.share_to_buy_dialog_title)
                .setMessage(R.string.share_to_buy_dialog_message)
                .setPositiveButton(R.string.share_to_buy_facebook, (dialog, which) -> {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onFacebookShareClick(dialog, which);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
