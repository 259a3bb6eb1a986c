/*
 * Shows one sale page on two screens inside a drag layout. onResume asks for the page through
 * checkBffAndLoad, by numeric id or by code. showSalePage then receives the page, binds the bottom
 * button, builds tags and applicable activities, creates or refreshes both screen fragments and
 * sends tracking. Scroll and screen-change callbacks from the fragments and the drag layout drive
 * the toolbar alpha and elevation and the bottom bar animation. Fields such as salePageWrapper,
 * url, htmlContent and isShoppingCart are shared by the share, SKU, HTML and calendar handlers,
 * and part of them is saved and restored across recreation. isShoppingCart is read in onCreate and
 * switches many of these parts to a reduced cart mode.
 */
package com.torlanix.product;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.base.menu.shareview.ProductPageShareActionProvider;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepagev2info.PointsPayPairs;
import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.floatingtoolbox.view.FloatingToolbox;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.product.productplus.ProductPlusWebActivity;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.ProductBottomButton;
import com.torlanix.views.NyBottomNavigationView;

import helper.LoginHelper;
import app.startup.AppContextHolder;
import app.startup.AppResources;
import app.startup.ColorResources;
import app.startup.DimenResources;
import app.startup.IdResources;
import app.startup.LayoutResources;
import app.startup.SearchStrings;
import app.analytics.EventTracker;
import app.analytics.TrackerId;
import app.analytics.TrackingHelper;
import app.storage.nongoogleplay.NonGooglePlayStore;
import app.data.shoppingcart.ShoppingCartDataManager.ShoppingCartAction;
import core.app.base.dialog.common.AlertDialogFragment;
import progress.dialog.ProgressDialogFragment;
import core.app.base.helper.PromotionHelper;
import core.app.base.helper.SharedState;
import core.app.base.link.ShareImage;
import core.app.base.link.ShareMessage;
import core.app.base.link.ShareRequest;
import core.app.base.menu.share.ShareMenuHelper;
import app.config.AppSettings;
import app.download.CrashLogger;
import app.download.CrashReporter;
import core.app.base.util.date.DateHelper;
import app.ui.navigation.ButtonThemer;
import app.ui.navigation.ElevationLevel;
import app.ui.navigation.NavigationHelper;
import app.ui.navigation.ThemeUtils;
import core.app.base.util.web.WebRouter;
import app.shophome.mapper.ECouponDetailToActivityModel;
import app.shophome.mapper.FreeGiftPromotionFilter;
import core.app.model.salepage.SalePageStatusDef;
import core.app.salepage.BottomBarHideListener;
import core.app.salepage.BottomBarShowListener;
import core.app.salepage.ElevationProvider;
import core.app.salepage.OnScreenSelectedListener;
import core.app.salepage.OnShareClickListener;
import app.salepage.SalePageCallback;
import app.salepage.SalePageMarker;
import app.salepage.SalePagePresenter;
import app.salepage.ToolbarController;
import core.app.salepage.first.ProductFirstScreenFragment;
import core.app.salepage.first.item.PullUpHintItem;
import core.app.salepage.first.item.ShareInfo;
import core.app.salepage.first.item.ShareMarker;
import core.app.salepage.second.ProductSecondScreenFragment;
import app.salepage.sku.SkuDialog;
import e.a.share.PageType;
import e.a.share.ShareUrlBuilder;
import core.app.share.action.ShareIntentBuilder;
import core.app.share.model.ShareSalePageParams;
import app.widget.CollectionUtils;
import core.app.utils.RateLaterListener;
import core.app.utils.RateNoThanksListener;
import core.app.utils.RatePositiveListener;
import app.util.Helpers;
import functions.ECouponDetailFilters;
import functions.PromotionModelMappers;
import tracking.ScreenNameTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class ProductPageActivity extends SalePagePresenter implements ElevationProvider,
        SalePageCallback, OnShareClickListener, OnScreenSelectedListener, ShoppingCartAddShoppingCartBtn.Callback {
    /**
     * Stays null until showSalePage stores the loaded page. It is not written to saved state, so
     * after recreation onResume loads the page again, and most handlers test it before use.
     */
    public SalePageWrapper salePageWrapper = null;
    public View maskView;
    /**
     * Rebuilt on each showSalePage as gifts, then coupons, then promotions, and emptied again in
     * shopping cart mode.
     */
    public ArrayList<ProductApplicableActivityDetailModel> applicableActivities;
    public Dialog skuDialog;
    public ViewDragLayout dragLayout;
    public Toolbar toolbar;
    public ProductFirstScreenFragment firstScreenFragment;
    public ProductSecondScreenFragment secondScreenFragment;
    public ToolbarController toolbarController;
    /**
     * Set only by showSalePage when the page HTML has content, or by onRestoreInstanceState. A
     * page without HTML leaves any earlier value in place.
     */
    public String htmlContent = null;
    public SalePageKindDef salePageKindDef;
    public ProgressBar progressBar;
    /**
     * Starts true, so the first showSalePage sends the screen view once and clears it. It is saved
     * with the instance state, and while it is false each onResume with a loaded page sends
     * trackPageView again.
     */
    public boolean sentGa = true;
    public String searchText;
    public ProductPageBottomButton bottomButton;
    /**
     * Read from the intent extras in onCreate before the rest of the setup. It picks which bottom
     * button stub is inflated, hides the floating toolbox and navigation bar, turns off the bottom
     * bar animation and clears the applicable activities.
     */
    public boolean isShoppingCart = false;
    /**
     * Toolbar and share image URL. It stays empty until a page with images is shown, and onResume
     * reloads the image only when the URL is not empty.
     */
    public String url = "";
    /**
     * Guards animateBottomBars: while true, further scroll offsets start no new animation.
     */
    public boolean isAnimating = false;
    public SalePageHotList hotList;
    public NyBottomNavigationView bottomNavigationView;
    /**
     * One dialog instance shared by the onFacebookShareClick share, onShareFailed and
     * addToCalendar.
     */
    public final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
    /**
     * Set as soon as the onFacebookShareClick share starts, not when the link arrives. It is saved
     * with the instance state and read by onResume to mark the share marker and to update the
     * bottom button.
     */
    public boolean isShareToFacebook;

    /**
     * Builds the tag labels in a fixed order: member tier, points pay, app only, hidden page, the
     * two ShippingTypeDef checks, gifts, free shipping text, purchase extra, oversea shipping.
     * Only promotions with a non-empty target member tier list count for the first tag. The first
     * such promotion names its tier's card, and a second one replaces that with the generic
     * loyalty text and ends the loop. Example: promotions with no tiers, with tier A, then with
     * tier B give one tag holding the generic loyalty text. onShareClick uses this too.
     */
    public static ArrayList<String> buildProductTags(final Context context, final SalePageWrapper salePageWrapper) {
        List<SalePageGift> gifts = salePageWrapper.getGifts();

        ArrayList<String> productTags = new ArrayList<>();

        String memberCardName = "";
        List<Promotion> promotions = salePageWrapper.getPromotions();
        for (Promotion promotion : promotions) {
            if (promotion.getPromotionTargetMemberTierList().isEmpty()) {
                continue;
            }

            // more than one member tier promotion: use the generic loyalty text
            if (!LoginHelper.isNullOrEmpty(memberCardName)) {
                memberCardName = context.getString(SearchStrings.promotion_member_loyalty,
                        context.getString(SearchStrings.loyalty));
                break;
            }
            memberCardName = context.getString(SearchStrings.promotion_member_loyalty,
                    PromotionHelper.getMemberCardName(context,
                            promotion.getPromotionTargetMemberTierList().get(0).getCrmShopMemberCardName()));
        }
        if (!LoginHelper.isNullOrEmpty(memberCardName)) {
            productTags.add(memberCardName);
        }
        if (salePageWrapper.isPointsPayProduct()) {
            productTags.add(context.getString(SearchStrings.product_tags_points_pay));
        }
        if (salePageWrapper.isAPPOnlyPromotion()) {
            productTags.add(context.getString(SearchStrings.product_tags_app_only_promotion));
        }
        if (salePageWrapper.isHiddenSalePage()) {
            productTags.add(context.getString(SearchStrings.product_tag_exclusives));
        }
        // Only the first entry of the major list is checked, and a null or empty list adds neither
        // of the two shipping tags.
        if (salePageWrapper.getMajorList() != null && !salePageWrapper.getMajorList().isEmpty() &&
                salePageWrapper.getMajorList().get(0).ShippingTypeDef == 7) {
            productTags.add(context.getString(SearchStrings.product_tag_regular_order));
        }
        if (salePageWrapper.getMajorList() != null && !salePageWrapper.getMajorList().isEmpty() &&
                salePageWrapper.getMajorList().get(0).ShippingTypeDef == 8) {
            productTags.add(context.getString(SearchStrings.product_tag_partial_pickup));
        }
        if (gifts.size() > 0) {
            productTags.add(context.getString(SearchStrings.product_tag_gift_with_purchase));
        }
        // The free shipping tag is the wrapper's own text, added as it is whenever it is not null.
        if (salePageWrapper.getFreeShippingTag() != null) {
            productTags.add(salePageWrapper.getFreeShippingTag());
        }
        if (salePageWrapper.getIsPurchaseExtra()) {
            productTags.add(context.getString(SearchStrings.product_tag_purchase_extra));
        }
        if (salePageWrapper.getCanOverseaShipping()) {
            productTags.add(context.getString(SearchStrings.product_tag_oversea_shipping));
        }
        return productTags;
    }

    /**
     * Drops null and empty entries but keeps whitespace-only ones, and preserves order. Example: a
     * short description of "<ul></ul>" is stripped to "", which split turns into one empty string,
     * so the result is an empty array.
     */
    public final String[] removeEmptyStrings(String[] all) {
        ArrayList<String> result = new ArrayList<>();
        for(String str : all) {
            if(!TextUtils.isEmpty(str)) {
                result.add(str);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * should this page show Html content?
     *
     * @return true/false
     */
    public final boolean hasHtmlContent() {
        //no htmlContent OR is from shoppingCart
        return htmlContent != null && !isShoppingCart;
    }

    /**
     * This activity sets the toolbar elevation itself through updateToolbarElevation and
     * ElevationLevel.elevate. getLevel returns this same value.
     */
    @Override
    public ElevationLevel getToolbarElevation() {
        return ElevationLevel.DontChange;
    }

    /**
     * Receives the loaded page. It stores the page, binds the bottom button, turns the HTML lists
     * into plain string arrays, builds the applicable activities and tags, creates or refreshes
     * both screen fragments, then sends view tracking. Each call rebuilds the lists in full, and
     * only the screen view event is limited to once by sentGa.
     */
    @Override
    public void showSalePage(final SalePageWrapper salePageWrapper, ArrayList<String> websiteShortDesc, SalePageHotList hotList) {
        if (sentGa) {
            sentGa = false;
            EventTracker.trackScreenView(
                    getString(SearchStrings.product_plus_ga_screen_detail),
                    String.valueOf(requestId), salePageWrapper.getTitle());
        }

        // Loading is over, so the progress bar and the click-blocking mask are hidden.
        progressBar.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);

        this.salePageWrapper = salePageWrapper;
        // requestId is replaced by the page's own id. A hidden page requested by its code gets its
        // numeric id here, and the fragments, share links and saved state then use that id.
        this.requestId = salePageWrapper.getSalePageId();

        this.hotList = hotList;

        bottomButton.bind(this.salePageWrapper, this);
        // Binding must come first: in the Normal case updateBottomButton reads the sale page back
        // from the bound button. For closed or unlisted pages it also shows the not-available
        // dialog.
        updateBottomButton(SalePageStatusDef.valueOf(salePageWrapper.getStatusDef()));

        // Strips the list tags and splits on closing item tags. split drops trailing empty
        // strings, and removeEmptyStrings drops the rest. Example: "<ul><li>A</li><li>B</li></ul>"
        // becomes "A</li>B</li>" and then {"A", "B"}.
        String[] mShortDesc = removeEmptyStrings(salePageWrapper.getShortDescription().replace("<ul>", "").
                replace("</ul>", "").
                replace("<li>", "").
                split("</li>"));
        // A null websiteShortDesc passes null to the first screen, not an empty array.
        String[] mSecondScreenShortDescs =
                websiteShortDesc != null ? websiteShortDesc.toArray(new String[0]) : null;
        String[] mSimilarityDescs = removeEmptyStrings(salePageWrapper.getSubDescript().replace("<ul>", "").
                replace("</ul>", "").
                replace("<li>", "").
                split("</li>"));

        String html = salePageWrapper.getSaleProductDescContent();

        // A page whose HTML is only an empty body counts as having no HTML content.
        boolean hasHtmlContent =
                html != null && !TextUtils.isEmpty(html) && !html.contains("<body></body>");

        if (hasHtmlContent) {
            htmlContent = html;
        }

        // promotions currently running that are shown on the page
        List<Promotion> promotions = salePageWrapper.getPromotions();
        // Only promotions running right now are kept. Engine promotions pass whatever their type;
        // the others must match one of the listed type and discount combinations, and any other
        // kind is dropped.
        ArrayList<Promotion> promotionList = new ArrayList<>();
        HashMap<String, ArrayList<Promotion>> promotionMap = new HashMap<>();
        if (promotions != null) {
            for (Promotion promotion : promotions) {
                if (DateHelper.isNowBetween(promotion.getStartDateTime().getTimeLong(),
                        promotion.getEndDateTime().getTimeLong())) {
                    if (promotion.isPromotionEngine()) {
                        promotionList.add(promotion);
                    } else if (PromotionHelper.isReachQtyDiscount(promotion.getTypeDef().name(),
                            promotion.getDiscountTypeDef().name())) {
                        promotionList.add(promotion);
                    } else if (PromotionHelper.isReachPriceDiscount(promotion.getTypeDef().name(),
                            promotion.getDiscountTypeDef().name())
                            || PromotionHelper.isReachPriceFreeGift(promotion.getTypeDef().name(),
                            promotion.getDiscountTypeDef().name())) {
                        promotionList.add(promotion);
                    } else if (PromotionHelper.isReachQtyFreeGift(promotion.getTypeDef().name(),
                            promotion.getDiscountTypeDef().name())) {
                        promotionList.add(promotion);
                    } else if (PromotionHelper.isTotalPriceDiscount(promotion.getTypeDef().name(),
                            promotion.getDiscountTypeDef().name())) {
                        promotionList.add(promotion);
                    }
                }
            }
        }
        // normalPromotions is the same list just stored, read back from the map by key.
        promotionMap.put("NormalPromotion", promotionList);
        ArrayList<Promotion> normalPromotions = promotionMap.get("NormalPromotion");

        // gifts, coupons (when not paid by points) and promotions
        ArrayList<ProductApplicableActivityDetailModel> activityModels = new ArrayList<>();
        List<SalePageGift> gifts = salePageWrapper.getGifts();
        // One model per gift, keeping the gift order.
        ArrayList<ProductApplicableActivityDetailModel> giftModels =
                new ArrayList<>(CollectionUtils.sizeOrDefault(gifts, 10));
        for (SalePageGift gift : gifts) {
            giftModels.add(new ProductApplicableActivityDetailModel(gift));
        }
        activityModels.addAll(giftModels);

        // The first points pay pair decides the mode. Positive points mean a points-pay page: it
        // lists no coupons, and only the promotions passing FreeGiftPromotionFilter. Example: no
        // pairs, or 0 points, gives gifts, coupons and all kept promotions; 100 points gives gifts
        // plus the filtered promotions only.
        PointsPayPairs pairs = CollectionsKt.firstOrNull(salePageWrapper.getPointsPayPairs());
        if (!((pairs != null ? pairs.getPairsPoints() : 0) > 0)) {
            List<ECouponShopECoupon> eCoupons = salePageWrapper.getECoupons();
            ECouponShopECoupon coupon;
            ArrayList<ECouponDetail> couponDetails;
            List couponModels;
            // Only the first coupon group is used, and its coupons must pass both IS_AVAILABLE and
            // IS_VISIBLE. The sequence is lazy, so toList is what runs the filters and the
            // mapping.
            if (eCoupons != null && (coupon = CollectionsKt.firstOrNull(eCoupons)) != null && (couponDetails = coupon.ECouponList) != null) {
                Sequence<ECouponDetail> couponSequence = CollectionsKt.asSequence(couponDetails);
                Sequence<ECouponDetail> availableCoupons = SequencesKt.filter(couponSequence, ECouponDetailFilters.IS_AVAILABLE);
                couponModels = SequencesKt.toList(SequencesKt.map(
                        SequencesKt.filter(availableCoupons, ECouponDetailFilters.IS_VISIBLE),
                        ECouponDetailToActivityModel.INSTANCE));
            } else {
                couponModels = Collections.emptyList();
            }
            activityModels.addAll(couponModels);
        }

        PointsPayPairs pointsPairs = CollectionsKt.firstOrNull(salePageWrapper.getPointsPayPairs());
        Sequence<ProductApplicableActivityDetailModel> promotionModels;
        if ((pointsPairs != null ? pointsPairs.getPairsPoints() : 0) > 0) {
            if (normalPromotions != null) {
                Sequence<Promotion> pointsPayPromotions = SequencesKt.filter(CollectionsKt.asSequence(normalPromotions), FreeGiftPromotionFilter.INSTANCE);
                promotionModels = SequencesKt.map(pointsPayPromotions, PromotionModelMappers.TO_POINTS_PAY_MODEL);
            } else {
                promotionModels = null;
            }
        } else if (normalPromotions != null) {
            promotionModels = SequencesKt.map(CollectionsKt.asSequence(normalPromotions), PromotionModelMappers.TO_MODEL);
        } else {
            promotionModels = null;
        }
        // The final list order is gifts, then coupons, then promotions.
        activityModels.addAll(promotionModels != null ? SequencesKt.toList(promotionModels) : Collections.emptyList());
        applicableActivities = activityModels;

        ArrayList<String> productTags = buildProductTags(this, salePageWrapper);
        // clear gift content for shopping cart
        if (isShoppingCart) {
            applicableActivities.clear();
        }

        // The first image becomes the toolbar image, with https: added in front and .png behind,
        // in the same way the image viewer handler builds each main image URL.
        if (salePageWrapper != null && !salePageWrapper.getImageList().isEmpty()) {
            url = Helpers.buildWithTwoStrings(Helpers.newBuilderFrom("https:"),
                    salePageWrapper.getImageList().get(0).PicUrl, ".png"
            );
            toolbarController.loadImage(CrashReporter.from(this), url);
        }

        boolean showPriceAndDiscount = !isShoppingCart;
        boolean productPlusPlusListDarkStyle = hasHtmlContent();
        boolean enableTraceByReceipt = !isShoppingCart;
        String youtubeUrl = salePageWrapper.getSecondScreenYoutubeURL();

        // When both fragments came back from saved state they only need a refresh. Otherwise both
        // are created with the arguments above and added in one transaction.
        // commitAllowingStateLoss keeps the commit from throwing if the page arrives after the
        // state was saved.
        if (firstScreenFragment != null && secondScreenFragment != null) {
            firstScreenFragment.refresh();
            secondScreenFragment.refresh();
        } else {
            firstScreenFragment = ProductFirstScreenFragment.newInstance(isShoppingCart, requestId,
                    productTags, mShortDesc, mSecondScreenShortDescs);

            secondScreenFragment = ProductSecondScreenFragment.newInstance(requestId, youtubeUrl, mSimilarityDescs, htmlContent, salePageWrapper.getShopCategoryId(), salePageWrapper.getShopCategoryText(), showPriceAndDiscount, productPlusPlusListDarkStyle, enableTraceByReceipt);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(IdResources.product_first_screen_framelayout, firstScreenFragment)
                    .add(IdResources.product_second_screen_framelayout, secondScreenFragment)
                    .commitAllowingStateLoss();
        }

        // The price is passed as a double to all the trackers below.
        double salePagePrice = salePageWrapper.getPrice().doubleValue();
        salePageWrapper.getShopCategoryId();

        int salePageId = salePageWrapper.getSalePageId();
        String skuName = salePageWrapper.getTitle();

        TrackingHelper.trackViewContent(
                ProductPageActivity.this,
                salePagePrice,
                salePageId,
                skuName,
                EventTracker.currency,
                searchText);

        final Double skuPriceString = salePagePrice;

        // GA enhanced e-commerce: product detail impression
        String prodId = String.valueOf(salePageId);
        // Example: id 123 and title Mug give the product name (123)Mug.
        String prodName = String.format("(%d)%s", salePageId, skuName);
        final Product product = new Product().
                setId(prodId).
                setName(prodName).
                setPrice(skuPriceString);

        final ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().
                addProduct(product).
                setProductAction(productAction);

        // The same detail event goes to every tracker registered in providerHolder.
        for (TrackerId id : LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(id).send(builder.build());
        }
        // Records the current page in the crash log as id_title, such as 123_Mug.
        CrashLogger.getInstance().log(4, "salepage_id", String.valueOf(salePageId) + "_" + skuName);
        trackPageView();
    }

    /**
     * Sends the item view with a label that depends on the page kind; any other kind sends
     * nothing. salePageKindDef must be set first, which onResume does before it loads the page,
     * because a switch on a null enum throws.
     */
    public final void trackPageView() {
        switch (salePageKindDef) {
            case Normal:
                EventTracker.trackViewItem(salePageWrapper.getTitle(),
                        String.valueOf(salePageWrapper.getSalePageId()),
                        salePageWrapper.getPrice().doubleValue(),
                        getString(SearchStrings.fa_sale_page));
                break;
            case Hidden:
                EventTracker.trackViewItem(salePageWrapper.getTitle(),
                        String.valueOf(salePageWrapper.getSalePageId()),
                        salePageWrapper.getPrice().doubleValue(),
                        getString(SearchStrings.fa_hidden_sale_page));
                break;
        }
    }

    /**
     * Also forwards each result to the first screen fragment, once that fragment exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (firstScreenFragment != null) {
            firstScreenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets up the views, bottom button, toolbar and arguments, and reattaches the fragments from
     * saved state. It does not load the page; onResume does that.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.product_plus_plus);

        /*
         * Customer rate tracking
         */
        NonGooglePlayStore nonGooglePlayStore = NonGooglePlayStore.Companion.getInstance(this);
        boolean isNonGooglePlay = nonGooglePlayStore.isNonGooglePlay();

        // The rating prompt is counted only when isNonGooglePlay is false, and it stops for good
        // once dontShowAgain is true.
        if (!isNonGooglePlay) {

            SharedPreferences prefs = getSharedPreferences("com.torlanix.utils.appRater", 0);

            if (!prefs.getBoolean("dontShowAgain", false)) {

                SharedPreferences.Editor editor = prefs.edit();

                // Increment launch counter
                long launchCount = prefs.getLong("launchCount", 0) + 1;
                // The counter goes up each time this page is created, not once per app launch.
                editor.putLong("launchCount", launchCount);

                // Get date of first launch
                Long dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0);
                // 0 is the default for a missing key, so the first counted creation records the
                // current time.
                if (dateFirstLaunch == 0) {
                    dateFirstLaunch = System.currentTimeMillis();
                    editor.putLong("dateFirstLaunch", dateFirstLaunch);
                }

                // Show the rating dialog after 20 launches
                if (launchCount >= 20) {
                    // With an offset of 0, this check passes as soon as the clock has moved past
                    // the first recorded time, so the launch count is what gates the dialog. From
                    // the 20th creation on, the dialog shows each time while dontShowAgain stays
                    // false.
                    if (System.currentTimeMillis() > dateFirstLaunch + 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ProductPageActivity.this);
                        builder.setTitle(getString(SearchStrings.app_rate_dialog_title));
                        builder.setMessage(getString(SearchStrings.app_rate_dialog_description, getString(SearchStrings.app_name)));
                        // Each button listener receives the same editor that holds the counter
                        // updates.
                        builder.setPositiveButton(getString(SearchStrings.app_rate_dialog_rate), new RatePositiveListener(ProductPageActivity.this, editor));
                        builder.setNeutralButton(getString(SearchStrings.app_rate_dialog_later), new RateLaterListener(editor));
                        builder.setNegativeButton(getString(SearchStrings.app_rate_dialog_no_thanks), new RateNoThanksListener(editor));
                        builder.show();
                    }
                }
                // Applies the new count and first-launch time whether or not the dialog was shown.
                editor.apply();
            }
        }

        Bundle b = this.getIntent().getExtras();
        // An empty bundle lets every read below fall back to its default, such as requestId 0 and
        // isShoppingCart false.
        if (b == null) {
            b = new Bundle();
        }

        View product_background = findViewById(IdResources.product_background);
        product_background.setBackgroundColor(ThemeUtils.getBackgroundColor());

        bottomNavigationView = findViewById(IdResources.bottom_navigation_view);
        dragLayout = findViewById(IdResources.product_view_drag_layout);
        progressBar = findViewById(IdResources.product_progressbar);
        progressBar.setVisibility(View.VISIBLE);
        maskView = findViewById(IdResources.product_maskview);
        maskView.setVisibility(View.VISIBLE);
        // The mask takes clicks while the page loads, and showSalePage hides it.
        maskView.setOnClickListener(v -> {
            // Prevent user do some action before data set
        });

        bottomButton = findViewById(IdResources.product_product_page_bottom_button);
        isShoppingCart = b.getBoolean(
                "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart", isShoppingCart);
        // Only one of the two stubs is inflated and only one of productBottomButton and
        // addShoppingCartBtn is assigned here. The null checks below wire the listener of
        // whichever one exists.
        if (!isShoppingCart) {
            ((ViewStub) bottomButton.findViewById(IdResources.layout_product_bottom_button_stub_bottom_button)).inflate();
            bottomButton.productBottomButton = (ProductBottomButton) bottomButton.findViewById(
                    IdResources.layout_product_bottom_button_stub_bottom_button_bottomButton);
        } else {
            ((ViewStub) bottomButton.findViewById(IdResources.layout_product_bottom_button_stub_add_shopping_cart_button)).inflate();
            bottomButton.addShoppingCartBtn = (ShoppingCartAddShoppingCartBtn) bottomButton.findViewById(
                    IdResources.layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button);
        }

        // The share link is created on an io thread with its results on the main thread, and
        // throttleFirst passes on at most one link per second. Success dismisses the progress
        // dialog and shares the link; failure only dismisses the dialog.
        ProductBottomButton.OnButtonClickListener buttonClickListener = new ProductBottomButton.OnButtonClickListener() {
            @Override
            public void onFacebookShareClick(DialogInterface popupDialog, int which) {
                progressDialog.show(getSupportFragmentManager(), "");
                Disposable disposable = LoginHelper.createShareLink(new ShareRequest(new ShareUrlBuilder().buildUrl(PageType.SalePageShareFb, requestId), new ShareMessage(getString(SearchStrings.fa_utm_app_sharing), getString(SearchStrings.fa_utm_fb_sharing), Helpers.appendIntAndString(new StringBuilder().append(getString(SearchStrings.fa_sale_page)).append("[-"), requestId, "]"), null, null), new ShareImage(null, url, salePageWrapper.getTitle()))).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(v -> {
                    progressDialog.dismiss();
                    CollectionUtils.shareToFacebook(ProductPageActivity.this, v);
                }, e -> progressDialog.dismiss());

                // Adding the subscription to the activity's composite disposable lets it be
                // cleared together with the others.
                disposables.compositeDisposable.add(disposable);

                // Set right away, before the link arrives and even if the link fails. onResume
                // reads it to mark the share marker.
                isShareToFacebook = true;
            }
        };

        // Method reference, so a press on the cart button reaches onAddToCartClick.
        ShoppingCartAddShoppingCartBtn.OnAddShoppingCartListener _addToCartClickListener = this::onAddToCartClick;

        ProductBottomButton productBottomButton = bottomButton.productBottomButton;
        if (productBottomButton != null) {
            productBottomButton.setOnButtonClickListener(buttonClickListener);
        }
        ShoppingCartAddShoppingCartBtn addShoppingCartBtn = bottomButton.addShoppingCartBtn;
        if (addShoppingCartBtn != null) {
            addShoppingCartBtn.setOnAddShoppingCartListener(_addToCartClickListener);
        }

        toolbar = findViewById(IdResources.product_toolbar);

        LayoutInflater inflater = LayoutInflater.from(this);
        ImageView customActionView = (ImageView) inflater.inflate(
                LayoutResources.product_customtoolbar, null);
        // Opens all main images, starting from the first. Before the page has loaded, the click
        // does nothing.
        customActionView.setOnClickListener(v -> {
            ArrayList<String> images = new ArrayList<>();
            if (salePageWrapper != null && salePageWrapper.getMainImageList() != null) {
                for (SalePageImage image : salePageWrapper.getMainImageList()) {
                    images.add(Helpers.newBuilderFrom("https:").append(image.PicUrl).append(".png").toString());
                }

                NavigationHelper.openImageViewer(
                        this, images, 0, null, -1);
            }
        });

        final LayerDrawable ld;
        final View.OnClickListener backButtonClickListener;
        // Cart mode draws its own themed back icon over the round background, inset on layer 1
        // (the icon), and goes back with onBackPressed. Otherwise the inherited navigationIcon
        // sits over the same background, and onBackIconClick handles the click.
        if (isShoppingCart) {
            StateListDrawable states = NavigationHelper.createIconStateDrawable(
                    this, SearchStrings.icon_common_back,
                    ButtonThemer.getInstance().getColor(
                            ThemeUtils.getSubThemeColor(),
                            ColorResources.default_sub_theme_color
                    )
            );

            ld = new LayerDrawable(new Drawable[]{
                    getDrawable(AppResources.btn_product_plus_plus_navi_background), states
            });
            backButtonClickListener = v -> onBackPressed();
            int inset = NavigationHelper.getDimensionPixelSize(
                    DimenResources.icon_layer_inset);
            ld.setLayerInset(1, inset, inset, inset, inset);
        } else {
            ld = new LayerDrawable(new Drawable[]{
                    getDrawable(AppResources.btn_product_plus_plus_navi_background), navigationIcon
            });
            backButtonClickListener = v -> onBackIconClick();
        }

        toolbarController = new ToolbarController(this,
                toolbar, customActionView, isShoppingCart, backButtonClickListener
        );

        // The toolbar background and title start transparent, and setAlpha(0) below starts the
        // controller fully faded. Scroll callbacks raise the alpha later.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setTitleTextColor(Color.TRANSPARENT);
        toolbar.setNavigationIcon(ld);


        toolbarController.setAlpha(0);

        // The click handlers above read requestId and url only when clicked, so they see the
        // values set here. salePageId holds the code string, and sourceTag holds the kind name
        // that onResume turns into salePageKindDef.
        requestId = b.getInt("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId");
        searchText = b.getString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SearchText");
        salePageId = b.getString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.Code");
        sourceTag = b.getString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef");

        // The screen name is the serial text followed by the numeric id.
        ScreenNameTracker.getInstance().setScreenName(this, getString(SearchStrings.product_plus_serial) + requestId);

        Fragment fragment = null;
        // Fragments saved by onSaveInstanceState are fetched back by key. The instanceof check
        // turns a missing or wrong-typed entry into null.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().getFragment(savedInstanceState,
                    ProductPageActivityState.KEY_SAVE_FIRST_FRAGMENT);
        }
        firstScreenFragment = fragment instanceof ProductFirstScreenFragment
                ? (ProductFirstScreenFragment) fragment
                : null;
        if (firstScreenFragment != null) {
            // make the progressbar and mask invisible if fragment already exists
            progressBar.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        }

        if (savedInstanceState == null) {
            fragment = null;
        } else {
            fragment = getSupportFragmentManager().getFragment(savedInstanceState,
                    ProductPageActivityState.KEY_SAVE_SECOND_FRAGMENT);
        }
        secondScreenFragment = fragment instanceof ProductSecondScreenFragment
                ? (ProductSecondScreenFragment) fragment
                : null;

        // Page switches in the drag layout go to onScreenSelected.
        dragLayout.setOnScreenSelectedListener(this::onScreenSelected);
        FloatingToolbox fTool = findViewById(IdResources.product_floating_toolbox);
        // Cart mode hides the floating toolbox and navigation bar and keeps the bottom button at
        // translation 0. animateBottomBars also ignores scrolling in this mode.
        if (isShoppingCart) {
            ((ViewGroup) fTool).setVisibility(View.GONE);
        }

        if (isShoppingCart) {
            bottomNavigationView.setVisibility(View.GONE);
            bottomButton.setTranslationY(0);
        }
    }

    /**
     * Hidden pages get no share menu but still return true. Other pages get a share menu whose
     * action provider starts transparent. When HTML content is shown, the elevation and alpha are
     * synced to the current scroll so a rebuilt menu matches the page. salePageKindDef may still
     * be null on the first call, and == handles that.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (salePageKindDef == SalePageKindDef.Hidden) return true;

        ShareMenuHelper shareMenuHelper = new ShareMenuHelper(this, menu, this::onShareClick);
        toolbarController.shareMenuHelper = shareMenuHelper;
        ((ProductPageShareActionProvider) shareMenuHelper.shareActionProvider.getValue()).alpha = 0.0F;

        if (firstScreenFragment != null) {
            float percent = firstScreenFragment.getScrollPercent();
            // Index 0 is the first screen. On the second screen the toolbar gets no elevation.
            int viewState = dragLayout.getCurrentPageIndex();

            if (hasHtmlContent()) {
                if (viewState == 0) {
                    updateToolbarElevation(percent);
                } else {
                    ElevationLevel.elevate(toolbar, ElevationLevel.LevelZero);
                }
                toolbarController.setAlpha(percent);
            }
        }
        return true;
    }

    /**
     * Runs after onStart and before onResume, so onResume loads with the saved id and code. The
     * fragment keys are read in onCreate instead.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            requestId = savedInstanceState.getInt(ProductPageActivityState.KEY_SAVE_SALE_PAGE_ID);
            salePageId = savedInstanceState.getString(ProductPageActivityState.KEY_SAVE_CODE);
            isShareToFacebook = savedInstanceState.getBoolean(ProductPageActivityState.KEY_SAVE_SHARE_TO_FACEBOOK);
            sentGa = savedInstanceState.getBoolean(ProductPageActivityState.KEY_SAVE_SENT_GA);
            htmlContent = savedInstanceState.getString(ProductPageActivityState.KEY_SAVE_HTML_CONTENT);
            url = savedInstanceState.getString(ProductPageActivityState.KEY_SAVE_URL);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Load the sale page unless it is already shown
        final boolean hasFirstScreenFragment = firstScreenFragment != null && salePageWrapper != null;

        if (!hasFirstScreenFragment) {
            // sourceTag from the extras picks the request: Normal loads by numeric id, Hidden by
            // the code string.
            salePageKindDef = SalePageKindDef.from(sourceTag);
            switch (salePageKindDef) {
                case Normal: {
                    // general sale page request
                    checkBffAndLoad(AppSettings.instance.getShopId(), String
                            .valueOf(requestId));
                    break;
                }
                case Hidden: {
                    // limited sale page request
                    checkBffAndLoad(AppSettings.instance.getShopId(), salePageId);
                    break;
                }
                default: {
                    // Of the other kinds, only the one at ordinal 2 shows the not-available dialog
                    // and returns, skipping the rest of onResume. Any other kind goes on to the
                    // code below without a load.
                    if (salePageKindDef.ordinal() == 2) {
                        showNotAvailableDialog();
                        return;
                    }
                    break;
                }
            }
        }

        // Cleared on every resume.
        SharedState.instance.set(null);

        // refresh the share marker after sharing to Facebook
        if (firstScreenFragment != null && isShareToFacebook) {
            // Only the marker object held by the fragment is marked shared, and only its row is
            // redrawn. The row is found by identity among the adapter items.
            ShareMarker shareToFbMarker = firstScreenFragment.productMarker;
            if (shareToFbMarker != null && firstScreenFragment.hasLoaded) {
                shareToFbMarker.isShared = true;

                List<SalePageMarker> markers = firstScreenFragment.adapter.dataSource.items;
                for (int i = 0; i < markers.size(); i++) {
                    SalePageMarker marker = markers.get(i);
                    if (marker == shareToFbMarker) {
                        firstScreenFragment.adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

        // Rebinds and updates the bottom button on each resume once a page exists, so share state
        // and status stay current. For closed or unlisted pages this shows the not-available
        // dialog again.
        bottomButton.setIsShared(isShareToFacebook);
        if (salePageWrapper != null) {
            bottomButton.bind(salePageWrapper, this);
        }
        if (salePageWrapper != null) {
            updateBottomButton(SalePageStatusDef.valueOf(salePageWrapper.getStatusDef()));
        }

        // url comes back from saved state, so the toolbar image can reload before the page itself
        // does.
        if (!url.isEmpty()) {
            toolbarController.loadImage(CrashReporter.from(this), url);
        }
        // sentGa is false once a page has been shown, so each later resume sends another item
        // view.
        if (salePageWrapper != null && !sentGa) {
            trackPageView();
        }
    }

    /**
     * Saves the fragments through the fragment manager and the fields that onRestoreInstanceState
     * reads back. The page wrapper and the activity lists are not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (firstScreenFragment != null) {
            getSupportFragmentManager().putFragment(outState,
                    ProductPageActivityState.KEY_SAVE_FIRST_FRAGMENT, firstScreenFragment);
        }

        if (secondScreenFragment != null) {
            getSupportFragmentManager().putFragment(outState,
                    ProductPageActivityState.KEY_SAVE_SECOND_FRAGMENT, secondScreenFragment);
        }
        outState.putBoolean(ProductPageActivityState.KEY_SAVE_SHARE_TO_FACEBOOK, isShareToFacebook);
        outState.putInt(ProductPageActivityState.KEY_SAVE_SALE_PAGE_ID, requestId);
        outState.putString(ProductPageActivityState.KEY_SAVE_CODE, salePageId);
        outState.putBoolean(ProductPageActivityState.KEY_SAVE_SENT_GA, sentGa);
        outState.putString(ProductPageActivityState.KEY_SAVE_HTML_CONTENT, htmlContent);
        outState.putString(ProductPageActivityState.KEY_SAVE_URL, url);
    }

    /**
     * Bundle keys shared by onSaveInstanceState, onRestoreInstanceState and onCreate. A key
     * changed on one side only would lose that value on restore.
     */
    private static class ProductPageActivityState {
        final static String KEY_SAVE_FIRST_FRAGMENT = "saved.state.key.first.fragment";
        final static String KEY_SAVE_SECOND_FRAGMENT = "saved.state.key.second.fragment";
        final static String KEY_SAVE_SALE_PAGE_ID = "saved.state.key.salepage.id";
        final static String KEY_SAVE_CODE = "saved.state.key.salepage.code";
        final static String KEY_SAVE_SENT_GA = "saved.state.key.sent.ga";
        final static String KEY_SAVE_HTML_CONTENT = "saved.state.key.html.content";
        final static String KEY_SAVE_URL = "saved.state.key.url";
        final static String KEY_SAVE_SHARE_TO_FACEBOOK = "saved.state.key.share.to.facebook";
    }

    /**
     * Keeps a comma-separated list of up to 20 viewed ids, oldest first. If the id is already
     * last, nothing is written. Otherwise an existing entry moves to the end, or, when the list is
     * full, the oldest is dropped. Example: "5,7,9" with id 7 becomes "5,9,7"; a full list with a
     * new id 42 loses its first id and ends with 42. This runs on every start, including returns
     * from other screens.
     */
    @Override
    public void onStart() {
        super.onStart();
        // keep the last 20 browsed sale pages, most recent last
        int id = requestId;
        SharedPreferences pref = getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);

        String SAVE_RECORD = pref.getString("com.torlanix.browse.record", "");

        String item = Integer.toString(id);
        // The comma stops a partial match: "5,117" does not end with ",17", so id 17 is still
        // added.
        if (SAVE_RECORD.equals(item) || SAVE_RECORD.endsWith("," + item)) {
            return;
        }

        if (SAVE_RECORD.isEmpty()) {
            SAVE_RECORD = Helpers.concatInt("", id);
        } else {
            String productIds[] = SAVE_RECORD.split(",");

            Set<String> set = new LinkedHashSet<>();
            // LinkedHashSet keeps the stored order and drops repeated ids found in the text.
            Collections.addAll(set, productIds);
            if (set.contains(item)) {
                set.remove(item);
            } else if (set.size() == 20) {
                // Removing the first element drops the oldest id.
                set.remove(set.iterator().next());
            }
            set.add(item);

            StringBuffer sb = new StringBuffer();
            for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); ) {
                String recordId = iterator.next();
                sb.append(recordId);
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }

            SAVE_RECORD = sb.toString();
        }
        pref.edit().putString("com.torlanix.browse.record", SAVE_RECORD).apply();
    }

    /**
     * Dismisses a dialog still open from an earlier call, then creates a new one whose mode
     * matches cart or product page.
     */
    @Override
    public void showSkuDialog(SalePageWrapper salePageWrapper) {
        if (skuDialog != null) {
            skuDialog.dismiss();
        }

        if (isShoppingCart) {
            skuDialog = SkuDialog.create(this, salePageWrapper,
                    new AddShoppingCartButton.Mode.ShoppingCart(), null, null);
        } else {
            skuDialog = SkuDialog.create(this, salePageWrapper,
                    new AddShoppingCartButton.Mode.ProductPage(), null, null);
        }
        skuDialog.show();
    }

    /**
     * Cart mode opens the HTML through WebRouter. Otherwise it starts ProductPlusWebActivity with
     * the HTML in the extras. On low memory it also clears memory and shows a toast, and the
     * activity starts in both cases.
     */
    @Override
    public void showHtmlContent(@NonNull String html) {
        if (isShoppingCart) {
            WebRouter.openHtml(this, html);
        } else {
            Bundle intentExtra = Helpers.bundleWithString(
                    "com.torlanix.product.productplus.webviewContent", html);
            Intent intent = new Intent(this, ProductPlusWebActivity.class);
            intent.putExtras(intentExtra);
            if(LoginHelper.isLowMemory()){
                NavigationHelper.clearMemory(this);
                Toast.makeText(this, getString(SearchStrings.low_memory),Toast.LENGTH_SHORT).show();
                startActivity(intent);
            }else {
                startActivity(intent);
            }
        }

    }

    /**
     * Slides the top view back to 0, 0. postInvalidateOnAnimation schedules a redraw on the next
     * animation frame for the slide, and the drag layout is then told about screen 1.
     */
    @Override
    public void onRefresh() {
        ViewDragLayout dragLayout = this.dragLayout;
        dragLayout.dragHelper.smoothSlideViewTo(dragLayout.topView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(dragLayout);
        dragLayout.onScreenChanged(1);
    }

    /**
     * Reloads the shopping cart data after the add, then logs the button press.
     */
    public void onAddToCartClick() {
        AppContextHolder.instance.getShoppingCartDataManager().refresh(ShoppingCartAction.GetShoppingCart);
        EventTracker.trackEvent(getString(SearchStrings.ga_shoppingcart_category),
                getString(SearchStrings.ga_btn_press),
                getString(SearchStrings.ga_shoppingcart_productplus_add_shoppingcart));
    }

    /**
     * Closed and unlisted pages show the not-available dialog and hide the product button. NoStart
     * and SoldOut set their modes, and Normal picks Share2Buy when the bound sale page is
     * share-to-buy. Other statuses leave the mode as it was. salePageWrapper must already be set,
     * and in cart mode only the hidden flag is applied.
     */
    public final void updateBottomButton(SalePageStatusDef salePageStatusDef) {
        switch (salePageStatusDef) {
            case IsClosed:
            case UnListing:
                showNotAvailableDialog();
                break;
        }

        bottomButton.setIsHiddenSalePage(salePageWrapper.isHiddenSalePage());

        ProductBottomButton productBottomButton = bottomButton.productBottomButton;
        if (productBottomButton != null) {
            switch (salePageStatusDef) {
                case IsClosed:
                case UnListing:
                    productBottomButton.setVisibility(View.GONE);
                    break;
                case NoStart:
                    productBottomButton.setMode(ProductBottomButton.Mode.Not_Start);
                    break;
                case SoldOut:
                    productBottomButton.setMode(ProductBottomButton.Mode.Sold_Out);
                    break;
                case Normal:
                    if (productBottomButton.getSalePage().isShareToBuy()) {
                        productBottomButton.setMode(ProductBottomButton.Mode.Share2Buy);
                    } else {
                        productBottomButton.setMode(ProductBottomButton.Mode.Normal);
                    }

                    break;
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with only an OK button. OK finishes the activity, so the page
     * cannot be used once it is not available.
     */
    public final void showNotAvailableDialog() {
        //no saleproduct object back
        String message = getString(SearchStrings.salepage_not_available);
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        String positiveButtonText = getString(SearchStrings.ok);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        AlertDialogFragment alertDialog = new AlertDialogFragment();
        Bundle arguments = Helpers.bundleWithTwoStrings("title", null, "message", message);
        arguments.putBoolean("cancelable", false);
        arguments.putString("positiveButtonText", positiveButtonText);
        arguments.putString("negativeButtonText", null);
        alertDialog.setArguments(arguments);
        alertDialog.positiveListener = positiveListener;
        alertDialog.negativeListener = null;
        alertDialog.show(supportFragmentManager, "com.torlanix.dialogs.alertDialog");
    }

    /** A page that failed to load, or that does not exist, says so and then closes. */
    public void onSalePageLoadError() {
        progressBar.setVisibility(View.GONE);
        showNotAvailableDialog();
    }

    /**
     * Finishes whichever button was pressed.
     */
    public void onDismissClick(final DialogInterface dialog, final int which) {
        finish();
    }

    /**
     * Shows the progress bar and logs the share under a category that depends on cart mode. It
     * then asks for a share link on an io thread, passing on at most one link per second. The link
     * goes to shareProduct, which hides the progress bar; an error hides it too.
     */
    public void onShareClick() {
        progressBar.setVisibility(View.VISIBLE);
        if (salePageWrapper == null) return;
        Resources res = AppContextHolder.getResources();

        int id = requestId;
        // ShareInfo carries the id and title used for tracking and for the link.
        ShareInfo shareInfo = ShareInfo.create(id, salePageWrapper, buildProductTags(this, salePageWrapper));
        if (isShoppingCart) {
            EventTracker.trackEvent(res.getString(SearchStrings.ga_category_share_shopppingcart_product_page),
                    res.getString(SearchStrings.ga_action_share),
                    String.valueOf(shareInfo.salePageId));
        } else {
            EventTracker.trackEvent(res.getString(SearchStrings.ga_category_share_product_page),
                    res.getString(SearchStrings.ga_action_share),
                    String.valueOf(shareInfo.salePageId));
        }

        // for firebase
        EventTracker.trackShare(res.getString(SearchStrings.fa_share_button),
                String.valueOf(shareInfo.salePageId),
                shareInfo.title, res.getString(SearchStrings.fa_sale_page));

        final ShareSalePageParams shareShopParams = new ShareSalePageParams(shareInfo.title, shareInfo.salePageId);

        Disposable disposable = LoginHelper.createShareLink(new ShareRequest(shareShopParams.buildUrl(), new ShareMessage(res.getString(SearchStrings.fa_utm_app_sharing), res.getString(SearchStrings.fa_utm_cpc), Helpers.appendIntAndString(new StringBuilder().append(res.getString(SearchStrings.fa_sale_page)).append("[-"), shareInfo.salePageId, "]"), null, null), new ShareImage(null, url, salePageWrapper.getTitle()))).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(v -> shareProduct(shareShopParams, v), e -> progressBar.setVisibility(View.GONE));
        disposables.compositeDisposable.add(disposable);
    }

    /**
     * Dismisses the shared progressDialog; the throwable is not inspected.
     */
    public void onShareFailed(Throwable throwable) throws Exception {
        progressDialog.dismiss();
    }

    /**
     * Position 0 is the first screen and 1 the second. The pull-up hint flag is set on the adapter
     * item so that a rebound row keeps it, and the row's view is changed directly when it is on
     * screen. findViewByPosition returns null when it is not. The second screen header shows only
     * on the second screen.
     */
    public void onScreenSelected(int position) {
        switch (position) {
            case 0: {
                float ratio = firstScreenFragment.getScrollPercent();
                updateToolbarElevation(ratio);
                toolbarController.setAlpha(
                        ratio);
                if (firstScreenFragment != null) {
                    int index = firstScreenFragment.adapter.indexOfType(PullUpHintItem.class);
                    ((PullUpHintItem) firstScreenFragment.adapter.getItem(index)).isVisible = true;
                    View hintView = firstScreenFragment.recyclerView.getLayoutManager().findViewByPosition(index);
                    if (hintView != null) {
                        hintView.findViewById(IdResources.viewholder_product_please_pull_up_textview)
                                .setVisibility(View.VISIBLE);
                    }
                }
                if (secondScreenFragment != null) {
                    secondScreenFragment.header.view.setVisibility(View.INVISIBLE);
                }
                break;
            }
            // On the second screen the toolbar is fully opaque, and it has no elevation when HTML
            // content is shown.
            case 1: {
                if (hasHtmlContent()) {
                    ElevationLevel.elevate(toolbar, ElevationLevel.LevelZero);
                }
                toolbarController.setAlpha(1f);
                if (firstScreenFragment != null) {
                    int index = firstScreenFragment.adapter.indexOfType(PullUpHintItem.class);
                    ((PullUpHintItem) firstScreenFragment.adapter.getItem(index)).isVisible = false;
                    View hintView = firstScreenFragment.recyclerView.getLayoutManager().findViewByPosition(index);
                    if (hintView != null) {
                        hintView.findViewById(IdResources.viewholder_product_please_pull_up_textview)
                                .setVisibility(View.INVISIBLE);
                    }
                }
                if (secondScreenFragment != null) {
                    secondScreenFragment.header.view.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * Elevation appears only at full scroll: 1.0 gives LevelOne and 0.6 gives LevelZero.
     */
    public final void updateToolbarElevation(float ratio) {
        if (ratio >= 1) {
            ElevationLevel.elevate(toolbar, ElevationLevel.LevelOne);
        } else {
            ElevationLevel.elevate(toolbar, ElevationLevel.LevelZero);
        }
    }

    /**
     * Starts the share intent with the page title and the link, then hides the progress bar that
     * onShareClick showed.
     */
    public void shareProduct(final ShareSalePageParams shareShopParams,
                              String shopUrl) throws Exception {
        ShareIntentBuilder shareIntentBuilder = new ShareIntentBuilder();
        shareIntentBuilder.title = shareShopParams.title;
        shareIntentBuilder.url = shopUrl;
        shareIntentBuilder.build().start(ProductPageActivity.this);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Tries ACTION_EDIT first and falls back to ACTION_INSERT if that throws; a second failure is
     * only printed. progressDialog is dismissed before either attempt.
     */
    public void addToCalendar(
            final SalePageWrapper salePageWrapper,
            String beginTime,
            String endTime
    ) throws Exception {
        progressDialog.dismiss();
        try {
            NavigationHelper.openCalendar(this, Intent.ACTION_EDIT, salePageWrapper, beginTime, endTime);
        } catch (Exception ex) {
            try {
                NavigationHelper.openCalendar(this, Intent.ACTION_INSERT, salePageWrapper, beginTime, endTime);
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
    }

    @Override
    public void onSecondScreenScrolled(int positionOffset) {
        animateBottomBars(positionOffset);
    }

    /**
     * Besides moving the bottom bars, it makes the toolbar elevation and alpha follow the first
     * screen's scroll percent.
     */
    @Override
    public void onFirstScreenScrolled(int positionOffset) {
        animateBottomBars(positionOffset);
        float ratio =
                firstScreenFragment.getScrollPercent();
        updateToolbarElevation(ratio);
        toolbarController.setAlpha(ratio);
    }


    /**
     * A positive offset moves the product bottom button up to 0 and slides the navigation bar down
     * by its height. A negative offset does the reverse, and 0 does nothing. Both animations run
     * for 500 ms. isAnimating is set before they start and is not cleared here; the listener on
     * the navigation animator receives this activity. Adding the listener after start still
     * catches the end, because the animation runs on later frames.
     */
    public final void animateBottomBars(int positionOffset) {
        if (isAnimating || isShoppingCart)
            return;
        if (positionOffset > 0) {
            isAnimating = true;
            int m = 500;
            ObjectAnimator productPageBottomAnimator = ObjectAnimator.ofFloat(bottomButton,
                    View.TRANSLATION_Y, 0)
                    .setDuration(m);
            productPageBottomAnimator.start();

            ObjectAnimator navAnimator = ObjectAnimator.ofFloat(bottomNavigationView,
                    View.TRANSLATION_Y, bottomNavigationView.getHeight()).setDuration(m);
            navAnimator.start();
            navAnimator.addListener(new BottomBarShowListener(ProductPageActivity.this));
        } else if (positionOffset < 0) {
            isAnimating = true;
            int m = 500;
            ObjectAnimator productPageBottomAnimator = ObjectAnimator.ofFloat(bottomButton,
                    View.TRANSLATION_Y, bottomButton.getHeight())
                    .setDuration(m);
            productPageBottomAnimator.start();

            ObjectAnimator navAnimator = ObjectAnimator.ofFloat(bottomNavigationView,
                    View.TRANSLATION_Y, 0).setDuration(m);
            navAnimator.start();
            navAnimator.addListener(new BottomBarHideListener(ProductPageActivity.this));
        }
    }

    /**
     * Returns the same level as getToolbarElevation.
     */
    @Override
    public ElevationLevel getLevel() {
        return getToolbarElevation();
    }

    /** The page shows no quantity of its own: the SKU dialog keeps the chosen quantity. */
    @Override
    public void onQtyChanged(int qty) {
    }
}
