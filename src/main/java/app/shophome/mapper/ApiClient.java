/*
 * Wraps the app's default SharedPreferences to read the first-download "picked" flags and the list
 * of downloaded e-coupons, which is stored as JSON and parsed with Gson. buildIdMap flattens that
 * stored list into an id lookup that ECouponDialogManager uses to skip coupons already taken. The
 * prefs field is public, and ECouponDialogManager writes the same e-coupon list key through it
 * directly. So both classes share one store and must agree on key names and JSON shape.
 */
package app.shophome.mapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.main.page.JsonHelper;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import java.util.HashMap;

public class ApiClient {

    public SharedPreferences prefs;

    public ApiClient(Context context) {
        // Uses the default preferences file, so every key here is visible to any other code that
        // reads that file.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setFirstDownloadPicked() {
        SharedPreferences.Editor edito = this.prefs.edit();
        edito.putBoolean(DialogPreference.PREF_ECOUPON_FIRSTDOWNLOAD_PICKED, true);
        // commit writes before returning, so a flag check made right after sees true.
        edito.commit();
    }

    public ECouponShopECouponList getECouponShopECouponList() {
        ECouponShopECouponList ecouponList = null;
        // An absent key gives null, and callers treat null as meaning nothing has been downloaded
        // yet.
        if (this.prefs.contains(DialogPreference.PREF_ECOUPONSHARE_SHOP_ECOUPON)) {
            String eCouponJsonString = this.prefs.getString(DialogPreference.PREF_ECOUPONSHARE_SHOP_ECOUPON, "");
            ecouponList = JsonHelper.gson.fromJson(eCouponJsonString, ECouponShopECouponList.class);
        }
        return ecouponList;
    }

    public boolean isCouponFirstDownloadPicked() {
        return prefs.getBoolean(DialogPreference.PREF_COUPON_FIRSTDOWNLOAD_PICKED, false);
    }

    public boolean isECouponFirstDownloadPicked() {
        return prefs.getBoolean(DialogPreference.PREF_ECOUPON_FIRSTDOWNLOAD_PICKED, false);
    }

    /**
     * Key names for this class; the e-coupon list key has the same string as the one
     * ECouponDialogManager writes.
     */
    private static class DialogPreference {
        /**
         * 已領取首次下載優惠券
         */
        private static final String PREF_ECOUPON_FIRSTDOWNLOAD_PICKED = "com.ecoupon.is.firstdownload.picked";
        /**
         * 已領取首次下載Coupon
         */
        private static final String PREF_COUPON_FIRSTDOWNLOAD_PICKED = "com.coupon.is.firstdownload.picked";
        /**
         * 已加入的優惠券清單
         */
        private static final String PREF_ECOUPONSHARE_SHOP_ECOUPON = "com.ecouponshare.promotion";
    }

    /**
     * Each e-coupon of each shop entry becomes a key made from its decimal id string, so a lookup
     * is containsKey(String.valueOf(id)); the same id in two shops collapses to one entry.
     */
    public final HashMap<String, Integer> buildIdMap(ECouponShopECouponList downloadedECouponList) {
        HashMap<String, Integer> idMaps = new HashMap<>();
        for (ECouponShopECoupon d : downloadedECouponList.ShopECouponList) {
            for (ECouponDetail l : d.ECouponList) {
                idMaps.put(String.valueOf(l.Id), l.Id);
            }
        }
        return idMaps;
    }
}
