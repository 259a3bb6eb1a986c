/*
 * Chooses at most one coupon pop-up for the shop home and shows it once the enabled data sources
 * have loaded. Two subscribers fill ecouponDetails and couponList, set the matching loaded flag
 * and call autoShowDialog. That method returns early until each enabled source has arrived. It
 * then checks in order a first-download e-coupon, then a first-download store coupon, then the
 * first draw-out e-coupon not yet downloaded. showDialog records the state that keeps a dialog
 * from repeating in default SharedPreferences, shared with ApiClient.
 */
package app.shophome.mapper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import app.startup.AppContextHolder;
import app.startup.RegisterDateStore;
import app.startup.SearchStrings;
import app.config.AppSettings;
import app.core.common.config.feature.FeatureKey;
import app.ui.navigation.ButtonThemer;
import app.coupon.filter.CouponFilter;
import app.rx.observers.CompositeDisposableHelper;
import app.main.page.JsonHelper;
import app.startup.data.model.coupon.CouponModel;
import app.main.prompt.PromotionDialog;
import app.resource.drawable.ColorIds;
import app.widget.CollectionUtils;
import app.ui.navigation.NavigationHelper;
import app.util.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ECouponDialogManager  {
    public ECouponLoader loader;

    public FragmentActivity activity;
    public ApiClient preferences;
    /**
     * Stays null until ECouponDetailSubscriber delivers; every reader here checks for null first.
     */
    public List<ECouponDetail> ecouponDetails;
    public List<CouponModel> couponList;
    /**
     * Set by autoShowDialog just before the ECouponDrawOut dialog, which stores it and shows its
     * text.
     */
    public ECouponDetail selectedECoupon;
    /**
     * Must be set before showDialog(FirstDownLoadCoupon), because that branch reads its coupon id.
     */
    public CouponModel pendingCoupon;
    /**
     * These flags gate autoShowDialog, so a dialog can only appear once every enabled source has
     * reported.
     */
    public boolean detailsLoaded = false;
    public boolean couponsLoaded = false;

    public CompositeDisposableHelper subscriptions = new CompositeDisposableHelper();

    public ECouponDialogManager(FragmentActivity activity) {
        this.activity = activity;
        this.preferences = new ApiClient(activity);
        ECouponLoader loader = new ECouponLoader();
        CollectionUtils.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        this.loader = loader;
    }



    /**
     * Runs after each load. Because it returns when a needed source is missing, only the call from
     * the last arriving source gets past the wait check.
     */
    public static void autoShowDialog(ECouponDialogManager manager) {
        // A source is waited on only if its feature is on. With coupons disabled and details
        // loaded, this goes ahead even though couponList is still null.
        boolean shouldWait = (!manager.detailsLoaded && AppSettings.instance.isFeatureEnabled(FeatureKey.ECoupon))
                || (!manager.couponsLoaded && AppSettings.instance.isCouponEnabled());

        if (shouldWait) {
            return;
        }
 
        ECouponDetail ecouponsFirst = manager.findFirstDownloadDetail();
        // Requires a first-download e-coupon that has not been shown or picked. The period test
        // uses the stored register date, not the current time.
        boolean drawOut = ecouponsFirst != null
                && !manager.preferences.prefs.getBoolean(DialogPrefernces.PREF_ECOUPON_FIRSTDOWNLOAD_DIALOG_SHOWED, false)
                && !manager.preferences.isECouponFirstDownloadPicked()
                && CouponDiscountUtils.isInPeriod(RegisterDateStore.getInstance().getRegisterDateMillis(), ecouponsFirst);

        if (drawOut) {
            // Counts every first-download e-coupon so the dialog can give a count when there are
            // several, for example "3".
            int count = 0;
            if (manager.ecouponDetails != null) {
                for (ECouponDetail d : manager.ecouponDetails) {
                    if (CouponDiscountUtils.isFirstDownloadType(d.TypeDef)) {
                        count++;
                    }
                }
            }
            manager.showDialog(DialogType.FirstDownLoadECoupon, count);
            return;
        }

        CouponFilter couponHelper = CouponFilter.INSTANCE;
        CouponModel couponsFirst = couponHelper.findFirstDownload(manager.couponList);
        // Same gating for store coupons, with CouponFilter finding the coupon and checking its
        // period.
        boolean couponsDownload = couponsFirst != null
                && !manager.preferences.prefs.getBoolean(DialogPrefernces.PREF_COUPON_FIRSTDOWNLOAD_DIALOG_SHOWED, false)
                && !manager.preferences.isCouponFirstDownloadPicked()
                && couponHelper.isInPeriod(couponsFirst.getStartDateTime(), couponsFirst.getEndDateTime());

        if (couponsDownload) {
            manager.pendingCoupon = couponsFirst;
            manager.showDialog(DialogType.FirstDownLoadCoupon, 0);
            return;
        }


        List<ECouponDetail> ecoupons = manager.ecouponDetails;
        ECouponShopECouponList downloadedECoupons = manager.preferences.getECouponShopECouponList();
        // 全部優惠券都已在已下載清單中
        boolean downloadedAll = false;
        // downloadedAll is true only when both lists exist and each detail id is in the stored
        // map. An empty details list also yields true, so no draw-out dialog appears.
        if (downloadedECoupons != null && ecoupons != null) {
            HashMap<String, Integer> idMap = manager.preferences.buildIdMap(downloadedECoupons);
            downloadedAll = true;
            for (ECouponDetail e : ecoupons) {
                if (!idMap.containsKey(String.valueOf(e.Id))) {
                    downloadedAll = false;
                    break;
                }
            }
        }

        if (downloadedAll) {
            return;
        }

        // Reads the stored list again and picks the first draw-out-type coupon not yet stored; -1
        // means no dialog.
        int index = manager.findFirstUndownloadedECouponsIndex(manager.ecouponDetails,
                manager.preferences.getECouponShopECouponList());
        if (index >= 0) {
            manager.selectedECoupon = manager.ecouponDetails.get(index);
            manager.showDialog(DialogType.ECouponDrawOut, 0);
        }
    }

    /**
     * Scans in list order and returns the index of the first draw-out type not in the downloaded
     * map. With no stored list, the first draw-out type wins; a null detail list gives -1.
     */
    private int findFirstUndownloadedECouponsIndex(List<ECouponDetail> eCouponDetailList, @Nullable ECouponShopECouponList downloadedeCouponShopECouponList) {
        int newPromotionendix = -1;
        if (eCouponDetailList == null) {
            return newPromotionendix;
        }
        if (downloadedeCouponShopECouponList != null) {
            HashMap<String, Integer> idMap = this.preferences.buildIdMap(downloadedeCouponShopECouponList);

            for (int i = 0; i < eCouponDetailList.size(); i++) {
                if (!idMap.containsKey(String.valueOf(eCouponDetailList.get(i).Id)) &&
                        CouponDiscountUtils.isDrawOutType(eCouponDetailList.get(i).TypeDef)) {
                    newPromotionendix = i;
                    break;
                }
            }

        } else {
            for (int i = 0; i < eCouponDetailList.size(); i++) {
                if (CouponDiscountUtils.isDrawOutType(eCouponDetailList.get(i).TypeDef)) {
                    newPromotionendix = i;
                    break;
                }
            }

        }

        return newPromotionendix;
    }

    /**
     * Returns the first detail whose type is firstdownload, or null when there is none or details
     * are not loaded.
     */
    public final ECouponDetail findFirstDownloadDetail() {
        if (ecouponDetails == null) return null;
        for (ECouponDetail d : ecouponDetails) {
            if (CouponDiscountUtils.isFirstDownloadType(d.TypeDef)) return d;
        }
        return null;
    }

    /**
     * 顯示提示彈跳提示
     *
     * @param type          特定類型
     */
    public final void showDialog(DialogType type, int downloadCount) {
        Context context = this.activity;
        // The trigger time is saved on every dialog before the type-specific work, whatever the
        // type.
        long ecouponShareLastShowTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.preferences.prefs.edit();

        editor.putLong(DialogPrefernces.PREF_ECOUPONSHARE_DIALOG_LAST_TRIGGER, ecouponShareLastShowTime);
        editor.commit();
        PromotionDialog couponDialog = new PromotionDialog(activity, type);

        String title = "";
        String subTitle = "";
        String btnTitle = "";
        String downloadId = "";
        int id = -1;

        // The cases match DialogType by position: 0, 1 and 2 follow its declaration order, so
        // reordering that enum changes which branch runs.
        switch (type.ordinal()) {
            case 0:
                // Marking it as shown stops autoShowDialog from choosing the first-download
                // e-coupon again.
                SharedPreferences.Editor edito = this.preferences.prefs.edit();
                edito.putBoolean(DialogPrefernces.PREF_ECOUPON_FIRSTDOWNLOAD_DIALOG_SHOWED, true);
                edito.commit();

                ECouponDetail ecouponsFirst = this.findFirstDownloadDetail();
                id = ecouponsFirst != null ? ecouponsFirst.Id : -1;

                // With more than one first-download e-coupon, the big title shows the count; with
                // one, it shows that coupon's discount text; with none, it stays empty.
                if (downloadCount > 1) {
                    downloadId = activity.getString(SearchStrings.shop_home_ecoupon_first_download_dialog_big_title_ecoupons, String.valueOf(downloadCount));
                } else if (ecouponsFirst != null) {
                    downloadId = CouponDiscountUtils.getDiscountText(context, ecouponsFirst);
                }

                title = activity.getString(SearchStrings.shop_home_ecoupon_first_download_dialog_title_v3_coupon);
                subTitle = activity.getString(SearchStrings.shop_home_ecoupon_first_download_dialog_sub_title_v2);
                btnTitle = activity.getResources().getString(SearchStrings.shop_home_dialog_right_btn);
                break;
            case 1:
                // Marks the store-coupon first-download dialog as shown so later checks skip it.
                SharedPreferences.Editor edite = this.preferences.prefs.edit();
                edite.putBoolean(DialogPrefernces.PREF_COUPON_FIRSTDOWNLOAD_DIALOG_SHOWED, true);
                edite.commit();

                downloadId = activity.getString(SearchStrings.shop_home_ecoupon_first_download_dialog_big_title_coupon);
                title = activity.getString(SearchStrings.shop_home_ecoupon_first_download_dialog_title_v3_coupon);
                subTitle = activity.getString(SearchStrings.shop_home_ecoupon_first_download_dialog_sub_title_v2);
                btnTitle = activity.getResources().getString(SearchStrings.shop_home_dialog_right_btn);
                id = this.pendingCoupon.getCouponId();
                break;
            case 2:
                // With nothing stored, it builds a list with one shop entry and an empty coupon
                // list.
                ECouponShopECouponList eCouponShopECouponLis = this.preferences.getECouponShopECouponList();
                if (eCouponShopECouponLis == null) {
                    eCouponShopECouponLis = new ECouponShopECouponList();
                    List<ECouponShopECoupon> shopECouponList = new ArrayList<>();
                    shopECouponList.add(new ECouponShopECoupon());
                    eCouponShopECouponLis.ShopECouponList = shopECouponList;
                    eCouponShopECouponLis.ShopECouponList.get(0).ECouponList = new ArrayList<>();
                }
                // The selected coupon is always added to the first shop entry and the whole list
                // is written under the key ApiClient reads. Showing the draw-out dialog therefore
                // counts as downloading the coupon, and later checks skip it.
                eCouponShopECouponLis.ShopECouponList.get(0).ECouponList.add(this.selectedECoupon);

                SharedPreferences.Editor editors = this.preferences.prefs.edit();
                editors.putString(DialogPrefernces.PREF_ECOUPONSHARE_SHOP_ECOUPON,
                        JsonHelper.gson.toJson(eCouponShopECouponLis));
                editors.commit();

                if (this.selectedECoupon != null) {
                    downloadId = CouponDiscountUtils.getDiscountText(context, this.selectedECoupon);
                }

                title = activity.getString(SearchStrings.shop_home_ecoupon_draw_out_dialog_title);
                subTitle = activity.getString(SearchStrings.shop_home_ecoupon_draw_out_dialog_sub_title);
                btnTitle = activity.getResources().getString(SearchStrings.shop_home_dialog_right_btn_draw_out);
                if (this.selectedECoupon != null) {
                    id = this.selectedECoupon.Id;
                }
                break;
        }

        couponDialog.bigTitleView.setText(downloadId);
        couponDialog.titleView.setText(title);
        couponDialog.subTitleView.setText(subTitle);
        couponDialog.positiveButtonText = btnTitle;

        // A final copy is made so the anonymous listener can capture the id.
        final int couponId = id;
        couponDialog.promptListener = new PromotionDialog.OnPromptListener() {
            @Override
            public void onPositive() {
                // A store coupon opens its detail and is taken there at once; an e-coupon opens
                // its detail page, where it is taken.
                if (type == DialogType.FirstDownLoadCoupon) {
                    NavigationHelper.openCouponDetail(activity, couponId, true);
                } else {
                    NavigationHelper.openCouponDetail(activity, couponId, 0L, "arg_from_other");
                }
            }
        };

        // Reuses PromotionDialog's view and click handlers, and the AlertDialog builder only
        // frames them.
        Context dialogContext = couponDialog.context;
        View contentView = couponDialog.contentView;
        String positiveText = couponDialog.positiveButtonText;
        DialogInterface.OnClickListener positiveListener = couponDialog::onPositiveClick;
        String negativeText = couponDialog.context.getResources().getString(SearchStrings.shop_home_dialog_left_btn);
        DialogInterface.OnClickListener negativeListener = couponDialog::onNegativeClick;
        AlertDialog dialog = new AlertDialog.Builder(dialogContext)
                .setView(contentView)
                .setCancelable(true)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();

        // Buttons exist only after show(), so colouring and styling must come after it.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ButtonThemer positiveColors = ButtonThemer.getInstance();
        Helpers.setButtonColor(dialogContext.getResources(), ColorIds.ui_default, positiveColors, positiveButton);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        ButtonThemer negativeColors = ButtonThemer.getInstance();
        Helpers.setButtonColor(dialogContext.getResources(), ColorIds.ui_default, negativeColors, negativeButton);
        dialog.setCanceledOnTouchOutside(true);

        // Styling runs after the colour step on the same two buttons.
        Button styledPositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button styledNegativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        ButtonThemer.styleDialogButton(styledPositiveButton, DialogInterface.BUTTON_POSITIVE);
        ButtonThemer.styleDialogButton(styledNegativeButton, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * The declaration order matters, because showDialog switches on ordinal.
     */
    public enum DialogType {

        FirstDownLoadECoupon,
        FirstDownLoadCoupon,
        ECouponDrawOut
    }

    /**
     * The e-coupon list key here has the same string as ApiClient's, so both classes read and
     * write one stored list.
     */
    private class DialogPrefernces {
        /**
         * 做紀錄，已顯示首次下載優惠券
         */
        private static final String PREF_ECOUPON_FIRSTDOWNLOAD_DIALOG_SHOWED = "com.ecoupon.is.firstdownload.dialog.showed";
        /**
         * 做紀錄，已顯示首次下載Coupon
         */
        private static final String PREF_COUPON_FIRSTDOWNLOAD_DIALOG_SHOWED = "com.coupon.is.firstdownload.dialog.showed";
        /**
         * 記錄上次觸發提示彈跳的時間
         */
        private static final String PREF_ECOUPONSHARE_DIALOG_LAST_TRIGGER = "com.ecouponshare.last.trigger";
        /**
         * 已加入的優惠券清單
         */
        private static final String PREF_ECOUPONSHARE_SHOP_ECOUPON = "com.ecouponshare.promotion";

    }
}
