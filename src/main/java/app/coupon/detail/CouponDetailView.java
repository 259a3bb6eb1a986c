/*
 * Builds the e-coupon detail screen in code as a frame holding four stacked state views, and
 * StateSwitcher keeps one of them visible. The presenter, analytics, activity and source are set
 * after construction. The presenter must be in place before the error view is tapped or an action
 * button is pressed, because those call it directly. Content rows are drawn lazily: bindCoupon
 * runs only when switching to the content state with a coupon set and an empty content layout.
 * Callers therefore set the coupon field and then switch, and hideLoading clears the layout to
 * force a redraw.
 */
package app.coupon.detail;

import app.ui.navigation.NavigationHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torlanix.R;
import com.torlanix.module.coupon.ui.LargePictureActivity;
import com.torlanix.web.WebViewContentActivity;

import app.config.AppSettings;
import app.coupon.exchange.ECouponModel;
import app.coupon.manager.CouponAnalytics;
import app.coupon.manager.CouponManager;
import app.coupon.selectstore.CouponSelectStoreFragment;
import app.shophome.mapper.CouponDiscountUtils;
import app.webview.BaseWebViewFragment;

import java.util.Date;

/**
 * The e-coupon detail screen: a loading, empty, error or content state. The content shows the
 * coupon (picture, discount, use period, state, note, exchange store) with its actions: exchange
 * by points or as a gift, and cancel a point exchange where refunds are enabled.
 */
public class CouponDetailView extends FrameLayout implements CouponDetailViewContract {

    public CouponAnalytics analytics;
    public CouponDetailPresenter presenter;
    public Activity activity;
    public String from;
    /** The coupon shown when the content state is switched to. */
    public ECouponModel coupon;

    public final View loadingState;
    public final View emptyState;
    public final View errorState;
    public final View contentState;
    public final LinearLayout contentLayout;
    public final StateSwitcher stateSwitcher = new StateSwitcher();

    public CouponDetailView(Activity activity) {
        super(activity);
        this.activity = activity;

        ProgressBar progressBar = new ProgressBar(activity);
        loadingState = progressBar;
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));

        emptyState = message(R.string.coupon_list_empty_title);
        errorState = message(R.string.ecoupon_get_fail_title);
        // Tapping the error message retries the whole load through the presenter.
        errorState.setOnClickListener(v -> presenter.loadDetail());

        ScrollView scrollView = new ScrollView(activity);
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentState = scrollView;
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The screen starts in loading; coupon is still null here, so no content is bound.
        showState(loadingState);
    }

    /**
     * Each message view is added to this frame at full size; visibility, not z-order, decides
     * which state shows.
     */
    private TextView message(int textRes) {
        TextView text = new TextView(getContext());
        text.setText(textRes);
        text.setGravity(android.view.Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return text;
    }

    @Override
    public void setPresenter(CouponDetailPresenterContract presenter) {
        // Because of this cast only a CouponDetailPresenter can be passed; any other
        // implementation of the contract throws ClassCastException here.
        this.presenter = (CouponDetailPresenter) presenter;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCouponAnalytics(CouponAnalytics analytics) {
        this.analytics = analytics;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void showState(View state) {
        stateSwitcher.switchTo(state);
    }

    /** Ends a loading state started by an action: the content comes back. */
    public void hideLoading() {
        // Acts only while the loading state is showing and a coupon exists. The rows are cleared
        // first because switchTo binds only into an empty layout, so the coupon is redrawn from
        // its current fields instead of keeping old rows.
        if (loadingState.getVisibility() == VISIBLE && coupon != null) {
            contentLayout.removeAllViews();
            stateSwitcher.switchTo(contentState);
        }
    }

    public void onLoadErrorConfirmed(DialogInterface dialog, int which) {
        if (activity != null) {
            // A failed initial load leaves nothing to show, so the screen closes; with no activity
            // the confirmation does nothing.
            activity.finish();
        }
    }

    public void onExchangeErrorConfirmed(DialogInterface dialog, int which) {
        // After a failed exchange the detail is fetched again through the presenter.
        presenter.loadDetail();
    }

    public static void onCancelErrorConfirmed(DialogInterface dialog, int which) {
        // Static because it needs nothing from the view; it only closes the dialog.
        dialog.dismiss();
    }

    private void bindCoupon(@NonNull ECouponModel coupon) {
        if (coupon.imageUrl != null && !coupon.imageUrl.isEmpty()) {
            ImageView picture = new ImageView(getContext());
            picture.setAdjustViewBounds(true);
            app.download.CrashReporter.getInstance(getContext()).load("https:" + coupon.imageUrl, picture);
            picture.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), LargePictureActivity.class);
                intent.putExtra(LargePictureActivity.ARG_IMAGE_URL, coupon.imageUrl);
                getContext().startActivity(intent);
            });
            contentLayout.addView(picture, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        addItem(coupon.name, CouponDiscountUtils.getDiscountText(getContext(), coupon));
        // The period row needs both ends; with either missing it is left out rather than half
        // filled.
        if (coupon.useStartTime != null && coupon.useEndTime != null) {
            addItem(getContext().getString(R.string.coupon_expire),
                    CouponDiscountUtils.formatDate(getContext(), new Date(coupon.useStartTime.getTimeLong())) + " - "
                            + CouponDiscountUtils.formatDate(getContext(), new Date(coupon.useEndTime.getTimeLong())));
        }
        if (coupon.statusInfo != null) {
            // statusInfo carries a string resource id, which is resolved to text here.
            addItem(getContext().getString(R.string.coupon_detail_status), getContext().getString(coupon.statusInfo.textRes));
        }
        if (coupon.description != null && !coupon.description.isEmpty()) {
            addItem(getContext().getString(R.string.coupon_explain), coupon.description);
        }
        if (coupon.note != null && !coupon.note.isEmpty()) {
            addItem(getContext().getString(R.string.coupon_comment), coupon.note);
        }
        // Only online coupons get a products row, which opens the coupon's product list for its
        // quantity, slaveId and the screen's source.
        if (coupon.isOnline()) {
            DetailItemView products = new DetailItemView(getContext());
            products.title.setText(R.string.coupon_detail_products);
            products.setCheckDetail(v -> NavigationHelper.openCouponProduct(getContext(), coupon.quantity, coupon.slaveId, from));
            contentLayout.addView(products);
        }
        // The store block shows a fixed exchange location, so its no-exchange group is hidden.
        if (coupon.location != null) {
            CouponExchangeStoreView store = new CouponExchangeStoreView(getContext());
            store.getStoreName().setText(coupon.location.name);
            store.getAddress().setText(coupon.location.address);
            store.getTel().setText(coupon.location.tel);
            store.getNoExchangeGroup().setVisibility(GONE);
            contentLayout.addView(store);
        }

        // At most one action button is added: exchange while the status allows a point exchange,
        // or cancel once exchanged.
        if (coupon.status == ECouponModel.CouponStatus.CAN_POINT_EXCHANGE) {
            // The discount type decides whether the exchange is made as a gift or by points.
            CouponManager.ExchangeType type = CouponDiscountUtils.isGiftType(coupon.discountTypeDef)
                    ? CouponManager.ExchangeType.Gift : CouponManager.ExchangeType.Point;
            // Points are shown without trailing zeros: 100.00 becomes "100", 1.50 becomes "1.5",
            // and a null value shows "0".
            String points = coupon.pointValue == null ? "0" : coupon.pointValue.stripTrailingZeros().toPlainString();
            addButton(getContext().getString(R.string.coupon_point_exchange_list_point_exchange, points),
                    v -> {
                        // A coupon tied to an exchange location is not exchanged here; the member
                        // is sent to pick a store first.
                        if (coupon.exchangeLocation) {
                            openStoreSelection(coupon);
                        } else {
                            presenter.exchangeCoupon(coupon, type);
                        }
                    });
        } else if (coupon.status == ECouponModel.CouponStatus.EXCHANGED && Boolean.TRUE.equals(presenter.isExchangeEnabled())) {
            // Reached only for exchanged coupons when isExchangeEnabled returns TRUE; a null
            // answer hides the button.
            addButton(getContext().getString(R.string.coupon_detail_cancel_exchange), v -> presenter.cancelExchange(coupon));
        }
    }

    /** A coupon exchanged at a store: the member picks the store on the shop's store page. */
    private void openStoreSelection(ECouponModel coupon) {
        Intent intent = new Intent(getContext(), WebViewContentActivity.class);
        intent.putExtra(WebViewContentActivity.ARG_FRAGMENT, CouponSelectStoreFragment.class.getName());
        // The store page is addressed by the coupon id on the configured web host.
        intent.putExtra(BaseWebViewFragment.ARG_URL, "https://" + AppSettings.INSTANCE.getWebServerHostName()
                + "/V2/ECoupon/ExchangeLocation?eCouponId=" + coupon.id);
        // The whole coupon goes to the store page as JSON under this key, so the receiving
        // fragment must read the same key and model shape.
        intent.putExtra("arg_coupon_select_store_web_view_coupon", new Gson().toJson(coupon));
        getContext().startActivity(intent);
    }

    private void addItem(String title, String content) {
        DetailItemView item = new DetailItemView(getContext());
        item.title.setText(title);
        item.content.setText(content);
        contentLayout.addView(item);
    }

    private void addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        contentLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows one state at a time; switching to the content state draws the current coupon. */
    public final class StateSwitcher {

        public void switchTo(View state) {
            // Binding only into an empty layout keeps repeated switches to the content state from
            // adding the rows twice.
            if (state == contentState && coupon != null && contentLayout.getChildCount() == 0) {
                bindCoupon(coupon);
            }
            // Every state, the requested one included, is set on each switch, so passing a view
            // outside these four hides all of them.
            for (View view : new View[]{loadingState, emptyState, errorState, contentState}) {
                view.setVisibility(view == state ? VISIBLE : GONE);
            }
        }
    }
}
