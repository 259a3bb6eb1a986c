/*
 * Static helpers for coupon display. They classify coupon type strings and build the discount,
 * max-limit and date texts. They also test whether a time falls inside a coupon's period.
 * ECouponDialogManager uses them to pick a coupon and to fill the dialog text.
 */
package app.shophome.mapper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.IECoupon;

import app.startup.SearchStrings;
import app.download.CurrencyUtils;
import e.a.d.n.price.PriceFormatHelper;
import e.a.d.n.price.PriceFormatter;
import app.main.base.download.time.TimeUtils;
import app.main.resource.drawable.StringIds;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

public class CouponDiscountUtils {

    public static boolean isPercentDiscount(@NonNull String typeDef) {
        return "bypercent".equalsIgnoreCase(typeDef);
    }

    /**
     * The percent branch is taken only when the type is non-null and equals "bypercent"; any other
     * type, null included, is shown as a price with a currency symbol.
     */
    public static String getDiscountText(Context context, IECoupon iCoupon) {
        if (iCoupon.getDiscountTypeDef() != null && isPercentDiscount(iCoupon.getDiscountTypeDef())) {
            return context.getString(SearchStrings.shop_home_ecoupon_discount,
                    getDiscountPercentText(context, iCoupon.getDiscountPercent()));
        } else {
            PriceFormatter formatter = PriceFormatHelper.createFormatter(iCoupon.getDiscountPrice());
            formatter.showCurrencySymbol = true;
            return formatter.toString();
        }
    }

    /**
     * In zh, the rate is multiplied by 100, cut to an integer, and every '0' digit is removed, so
     * 0.85 gives "85" and 0.9 gives 90, shown as "9". In other languages the text is 100 minus the
     * rate times 100, so 0.85 gives "15". toBigInteger truncates, so 0.855 becomes 85.
     */
    public static String getDiscountPercentText(Context context, double discountPercent) {
        if (CurrencyUtils.getLanguage(context).equals("zh")) {
            BigDecimal bigDecimal = BigDecimal.valueOf(discountPercent);

            bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(100));
            return String.valueOf(bigDecimal.toBigInteger()).replace("0", "");
        } else {
            BigDecimal formOneBigDecimal = BigDecimal.valueOf(discountPercent);
            formOneBigDecimal = BigDecimal.valueOf(100).subtract(
                    formOneBigDecimal.multiply(BigDecimal.valueOf(100)));

            return String.valueOf(formOneBigDecimal.toBigInteger());
        }
    }

    public static String formatDate(Context context, Date date) {
        return TimeUtils.formatDate(date.getTime(), context.getString(StringIds.date_format_yyyy_mm_dd));
    }

    public static boolean isDrawOutType(@NonNull String typeDef) {
        // Three type words count as draw-out: drawout, opencard and birthday; the match ignores
        // letter case.
        return typeDef.toLowerCase().equals("drawout") ||
                typeDef.toLowerCase().equals("opencard") ||
                typeDef.toLowerCase().equals("birthday");
    }

    public static boolean isFirstDownloadType(@NonNull String typeDef) {
        return typeDef.toLowerCase().equals("firstdownload");
    }

    public static boolean isGiftType(@NonNull String typeDef) {
        return "gift".equalsIgnoreCase(typeDef);
    }

    /**
     * Both bounds are inclusive, so a time equal to the start or end millisecond counts as inside.
     */
    public static boolean isInPeriod(long currentTimeMilles, ECouponDetail eCouponDetail) {
        long startTime = eCouponDetail.StartDateTime.getTimeLong();
        long endTime = eCouponDetail.EndDateTime.getTimeLong();

        return currentTimeMilles >= startTime && currentTimeMilles <= endTime;
    }

    /**
     * A percent coupon shows its max limit as a price with a currency symbol. Other types show the
     * limit times 100 as a whole-number percent, so 0.15 becomes "15" inside common_percent.
     */
    public static String getMaxDiscountLimitText(Context context, IECoupon iCoupon) {
        if (iCoupon.getDiscountTypeDef() != null && isPercentDiscount(iCoupon.getDiscountTypeDef())) {
            PriceFormatter formatter = PriceFormatHelper.createFormatter(iCoupon.getECouponMaxDiscountLimit());
            formatter.showCurrencySymbol = true;
            return formatter.toString();
        } else {
            BigDecimal bigDecimal = iCoupon.getECouponMaxDiscountLimit().multiply(BigDecimal.valueOf(100));
            return context.getString(SearchStrings.common_percent, new DecimalFormat("0").format(bigDecimal));
        }
    }

    /** A discount type the coupon texts can show: by percent or by price (case-insensitive; null is not). */
    public static boolean isValidType(String typeDef) {
        return "bypercent".equalsIgnoreCase(typeDef) || "byprice".equalsIgnoreCase(typeDef);
    }
}
