/*
 * Turns a push message, or a shop link parsed into one, into an ActionCallback that runs later on
 * an activity. resolveUri splits the link's path into a target type and a field for resolveNotify,
 * which switches on the PageType, checks the field and builds the callback. Screens named by class
 * go through screen(); other cases call NavigationHelper or FragmentRouter inside the lambda.
 */
package app.startup.target;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torlanix.data.model.NotifyMessage;

import java.util.List;

import app.cms.page.CmsType;
import app.core.home.HomeFragment;
import app.core.module.hotsale.HotSaleRankingFragment;
import app.login.manager.AppContextHolder;
import app.page2.PageType;
import app.router.FragmentRouter;
import app.startup.core.router.action.ActionCallback;
import app.ui.navigation.NavigationHelper;

/**
 * Resolves a push message, or a link turned into one, to the screen its TargetType names (with
 * CustomField1/2 as the screen's arguments). Null when the target is unknown or lacks its field.
 */
public interface NotifyProvider {

    /**
     * Prefix joined with a key name to form an intent extra key, as with the sale page id extra
     * below.
     */
    String ARGUMENT = "com.torlanix.base.utils.navigator.argument.provider.";

    default ActionCallback resolveNotify(NotifyMessage msg) {
        if (msg == null) {
            return null;
        }
        final String field = msg.CustomField1;
        switch (PageType.from(msg.TargetType)) {
            case SalePage:
                // Only digits pass after trimming, so " 42 " opens sale page 42, while "4a" or an
                // empty field gives null.
                if (field == null || !field.trim().matches("\\d+")) {
                    return null;
                }
                return screen("com.torlanix.product.ProductPageActivity", new Intent()
                        .putExtra(ARGUMENT + "ProductPageArgumentProvider.SalePageId", Integer.parseInt(field.trim())));
            case ShopHome:
                return activity -> NavigationHelper.openHome(activity);
            case Search:
                return activity -> NavigationHelper.openSearch(activity);
            case CmsCustomPage:
            case CmsHiddenPage:
                if (field == null || field.isEmpty()) {
                    return null;
                }
                // The bundle is built once at resolve time and shared by every run of the returned
                // callback; the target type picks CustomPage or HiddenPage.
                Bundle page = new Bundle();
                page.putString(HomeFragment.ARG_TYPE, (PageType.from(msg.TargetType) == PageType.CmsCustomPage
                        ? CmsType.CustomPage : CmsType.HiddenPage).name());
                page.putString(HomeFragment.ARG_PAGE_KEY, field);
                return activity -> {
                    FragmentRouter router = FragmentRouter.create(HomeFragment.class);
                    router.setBundle(page);
                    router.open(activity);
                };
            case HotSaleWeekly:
            case HotSaleDaily:
                // HotSaleDaily sends the period "Day", HotSaleWeekly sends "Week".
                return screen("com.torlanix.module.hotsale.HotSaleRankingActivity", new Intent().putExtra(HotSaleRankingFragment.EXTRA_PERIOD,
                        PageType.from(msg.TargetType) == PageType.HotSaleDaily ? "Day" : "Week"));
            case ECoupon:
            case ECouponList:
            case CouponList:
                return screen("com.torlanix.module.coupon.ui.list.CouponListActivity", new Intent());
            case MyECoupon:
            case MyCouponList:
                return screen("com.torlanix.module.coupon.ui.my.MyCouponTabActivity", new Intent());
            case ThirdPartyAuth:
                if (field == null || field.isEmpty()) {
                    return null;
                }
                return activity -> {
                    // The token is stored on the shared holder before the login screen opens, with
                    // ThirdPartyAuth as the page it came from.
                    AppContextHolder.getInstance().thirdPartyToken = field;
                    NavigationHelper.navigateToLogin(activity, null, "ThirdPartyAuth", null);
                };
            // A payment's return (confirm or cancel) and a plain page open the given URL in the app.
            case LinePayConfirm:
            case LinePayCancel:
            case PXPayConfirm:
            case PXPayCancel:
            case JKOPay:
            case FullUrl:
            case Custom:
                if (field == null || field.isEmpty()) {
                    return null;
                }
                // false keeps the page in the app's own web screen rather than another app.
                return activity -> NavigationHelper.openUrlPage(activity, field, false);
            default:
                return null;
        }
    }

    /** A web link of the shop: its third path segment is the target type, the fourth its field. */
    default ActionCallback resolveUri(String uri) {
        if (uri == null) {
            return null;
        }
        List<String> segments = Uri.parse(uri).getPathSegments();
        if (segments.size() < 3) {
            return null;
        }
        NotifyMessage msg = new NotifyMessage();
        msg.TargetType = segments.get(2);
        // With exactly three segments the field stays null, so a target that checks its field
        // resolves to null.
        msg.CustomField1 = segments.size() > 3 ? segments.get(3) : null;
        return resolveNotify(msg);
    }

    /**
     * The class name is set only when the callback runs, against the running activity's package,
     * and each run sets it again on the same intent.
     */
    static ActionCallback screen(String activityClass, Intent intent) {
        return activity -> activity.startActivity(intent.setClassName(activity, activityClass));
    }
}
