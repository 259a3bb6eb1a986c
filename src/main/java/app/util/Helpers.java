/*
 * Stateless static helpers for other app code: string assembly through StringBuilder or
 * concatenation, small long and float arithmetic, Bundle construction, view colours and dp
 * conversion, RxJava scheduler composition, Gson and protobuf conversions, and web view setup. The
 * methods don't call each other and share no state. Several append to a StringBuilder the caller
 * owns, so that builder keeps the added text after the call. Methods taking a message pass it to
 * Kotlin's Intrinsics null check, which throws with that text when the checked value is null.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.gson.Gson;
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout;

import app.core.network.ApiServiceFactory;
import vip.member.PreferenceHolder;
import app.ui.action.ActionCallback;
import app.startup.AppContextHolder;
import app.download.ViewFinder;
import app.download.IntentWrapper;
import app.ui.navigation.ButtonThemer;
import app.ui.navigation.NavigationHelper;
import app.widget.SchedulerTransformer;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class Helpers {

    /**
     * Integer goes through append(Object), so null adds "null"; sb "w=", 5 and "px" give "w=5px".
     */
    public static String buildWithInteger(final StringBuilder sb, final Integer value, final String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The prefix from DeviceInfo.getPrefix() comes before value.
     */
    public static String buildWithPrefix(final StringBuilder sb, final String value) {
        sb.append(DeviceInfo.getPrefix());
        sb.append(value);
        return sb.toString();
    }

    public static String buildWithTwoStrings(final StringBuilder sb, final String first, final String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The list is added through its toString, e.g. [1, 2] for a list of 1 and 2.
     */
    public static String buildWithList(final StringBuilder sb, final List items, final String suffix) {
        sb.append(items);
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildWithBoolean(final StringBuilder sb, final boolean value, final String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Arrays.copyOf keeps the first count arguments, pads with nulls if count exceeds args.length,
     * and throws if count is negative; args {1, 2, 3}, count 2 and "%d-%d" give "1-2".
     */
    public static String formatChecked(final Object[] args, final int count, final String format, final String message) {
        String finalFormat = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(finalFormat, message);
        return finalFormat;
    }

    public static StringBuilder newBuilderWithChar(final char c) {
        return new StringBuilder().append(c);
    }

    /**
     * initialCapacity only presizes the buffer; the text is the four parts in order.
     */
    public static StringBuilder newBuilderWithParts(final int initialCapacity, final String part1, final String part2, final String part3, final String part4) {
        return new StringBuilder(initialCapacity).append(part1).append(part2).append(part3).append(part4);
    }

    /**
     * String.valueOf turns null into "null", so null with offset 1 gives 5, and "abc" with 2 also
     * gives 5.
     */
    public static int lengthPlus(final String str, final int offset) {
        return String.valueOf(str).length() + offset;
    }

    public static StringBuilder newBuilderFrom(final String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithInt(final String prefix, final int value, final String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder concatBuilder(final String str1, final String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder concatFive(final String str1, final String str2, final String str3, final String str4, final String str5) {
        return new StringBuilder().append(str1).append(str2).append(str3).append(str4).append(str5);
    }

    public static StringBuilder concatWithValue(final String str1, final KotlinTypeMarker value, final String suffix) {
        return new StringBuilder().append(str1).append(value).append(suffix);
    }

    /**
     * Kotlin's lazy runs the ViewFinder once, on first access to value, and then keeps its result.
     */
    public static Lazy createBasketObservable(final PromotionBasketLayout layout, final int id) {
        return kotlin.LazyKt.lazy(new ViewFinder(layout, id));
    }

    /**
     * The new builder starts as a copy of typeBuilder, and mergeFrom applies protobuf merge rules:
     * singular fields set in other replace those values, and repeated fields are appended. Neither
     * input is changed.
     */
    public static ProtoBuf.Type mergeTypes(final ProtoBuf.Type typeBuilder, final ProtoBuf.Type other) {
        ProtoBuf.Type.Builder s = ProtoBuf.Type.newBuilder(typeBuilder);
        s.mergeFrom(other);
        return s.build();
    }

    /**
     * The resource colour is resolved first, and the button shows the colour the themer returns
     * for it.
     */
    public static void setButtonColor(final Resources resources, final int colorId, final ButtonThemer themer, final Button button) {
        button.setTextColor(themer.getButtonTextColor(resources.getColor(colorId)));
    }

    public static void setTextColor(final Resources resources, final int colorId, final ButtonThemer themer, final TextView textView) {
        textView.setTextColor(themer.getTextColor(resources.getColor(colorId)));
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * without reporting failure.
     */
    public static void savePreference(final PreferenceHolder holder, final String key, final String value) {
        SharedPreferences.Editor edit = holder.getPreferences().edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Integer division, left to right: 7200000, 1000 and 60 give 120. A null n throws on unboxing,
     * and a zero a or b throws ArithmeticException.
     */
    public static long divide(final Long n, final long a, final long b) {
        return n / a / b;
    }

    /**
     * Unboxing here first makes a null value throw before the bundle is touched.
     */
    public static void putDoubleValue(final Double value, final Bundle bundle, final String key) {
        value.doubleValue();
        bundle.putDouble(key, value);
    }

    public static void appendAll(final StringBuilder sb, final String str1, final String str2, final String str3, final String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Builds prefix plus value in the caller's builder, then tests case-sensitively whether input
     * contains that text; the builder keeps the appended text.
     */
    public static boolean appendAndMatch(final StringBuilder sb, final String value, final String message, final String input) {
        sb.append(DeviceInfo.getPrefix());
        sb.append(value);
        String finalCookie = sb.toString();
        Intrinsics.checkNotNullExpressionValue(finalCookie, message);
        return kotlin.text.StringsKt.contains(input, finalCookie, false);
    }

    /**
     * The flag is decoded from the flags integer passed as index; a null result throws with
     * message instead of failing on unboxing.
     */
    public static boolean getNonNullBoolean(final Flags.BooleanFlagField sink, final int index, final String message) {
        Boolean flag = sink.get(index);
        Intrinsics.checkNotNullExpressionValue(flag, message);
        return flag;
    }

    /**
     * Quotient first, then remainder: 7384000, 1000 and 60 give 7384 % 60 = 4.
     */
    public static long modulo(final Long n, final long a, final long b) {
        return n / a % b;
    }

    /**
     * Each call returns a new Bundle holding just this entry.
     */
    public static Bundle bundleWithInt(final String key, final int value) {
        final Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * The difference first minus second is scaled by fraction and offset by base: 10, 2, 0.5 and 2
     * give 6.
     */
    public static float interpolate(final float first, final float second, final float fraction, final float base) {
        return (first - second) * fraction + base;
    }

    public static Bundle bundleWithString(final String key, final String value) {
        final Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Uses the app-wide resources from AppContextHolder; dpToPxFromContext uses a given context's
     * display metrics instead.
     */
    public static int dpToPx(final float dp) {
        return NavigationHelper.dpToPx(dp, AppContextHolder.getResources().getDisplayMetrics());
    }

    /**
     * If key2 equals key1, value2 replaces value1.
     */
    public static Bundle bundleWithTwoStrings(final String key1, final String value1, final String key2, final String value2) {
        final Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle bundleWithBoolean(final String key, final boolean value) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    /**
     * The binder must be read before recycle(); after this call the caller must not use the
     * parcel.
     */
    public static IObjectWrapper unwrapBinder(final Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The route gets a new empty Bundle, so nothing is put in it.
     */
    public static ActionCallback newInstanceOf(final Class clazz) {
        return NavigationHelper.buildContentRoute(clazz, new Bundle());
    }

    /**
     * The URI is format filled with args. Data, category and extras go on intent, but the returned
     * wrapper holds extra, a different Intent parameter.
     */
    public static IntentWrapper setIntentData(final String format, final Object[] args, final Intent intent, final String category, final Bundle extras, final Intent extra) {
        final Uri parse = Uri.parse(String.format(format, args));
        intent.setData(parse);
        intent.addCategory(category);
        intent.putExtras(extras);
        return new IntentWrapper(extra);
    }

    public static <T> Flowable<T> composeFlowable(final Flowable<T> flowable) {
        return flowable.compose(new SchedulerTransformer());
    }

    /**
     * Raw types; the null check throws with message if compose returns null.
     */
    public static Flowable composeChecked(final Flowable flowable, final String message) {
        Flowable flowable2 = flowable.compose(new SchedulerTransformer());
        Intrinsics.checkNotNullExpressionValue(flowable2, message);
        return flowable2;
    }

    /**
     * Emits the single item, or an empty ArrayList when the flowable completes empty; more than
     * one item ends in an error.
     */
    public static Single singleList(final Flowable flowable) {
        return flowable.single(new ArrayList<>());
    }

    /**
     * Integer division of the difference: 100, 10 and 3 give 30. A count of 0 throws
     * ArithmeticException, and the result is boxed.
     */
    public static Long averageLong(final long total, final long second, final long count) {
        return (total - second) / count;
    }

    /**
     * Converts by a round trip through JSON: gson writes src, and targetGson reads it as typeOfT.
     * A null src becomes JSON null, which reads back as null and fails the check.
     */
    public static Object convertObject(final Gson gson, final Object src, final Gson targetGson, final Class typeOfT, final String message) {
        Object fromJson = targetGson.fromJson(gson.toJson(src), typeOfT);
        Intrinsics.checkNotNullExpressionValue(fromJson, message);
        return fromJson;
    }

    /**
     * The base URL is the builder's text plus value, and the builder keeps it. Retrofit rejects a
     * base URL whose path doesn't end in /. The client is applied before build(), and the returned
     * object implements service.
     */
    public static Object createService(final StringBuilder sb, final String value, final Retrofit.Builder builder, final OkHttpClient client, final Class service) {
        sb.append(value);
        return ApiServiceFactory.applyClient(builder.baseUrl(sb.toString()), client).build().create(service);
    }

    /**
     * value * multiplier is computed before dividing, so it can overflow int; 5, 3, 2 and 1 give
     * 15 / 2 = 7, plus 1 is 8.
     */
    public static int scaleInt(final int value, final int multiplier, final int divisor, final int base) {
        return value * multiplier / divisor + base;
    }

    public static String concatIntString(final int initialCapacity, final String prefix, final int value) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).toString();
    }

    public static String concatMixed(final int initialCapacity, final String str1, final int value, final String str2, final int value2) {
        return new StringBuilder(initialCapacity).append(str1).append(value).append(str2).append(value2).toString();
    }

    public static String concatTwo(final int initialCapacity, final String str1, final String str2) {
        return new StringBuilder(initialCapacity).append(str1).append(str2).toString();
    }

    public static String concatThree(final int initialCapacity, final String str1, final String str2, final String str3) {
        return new StringBuilder(initialCapacity).append(str1).append(str2).append(str3).toString();
    }

    /**
     * Appends a space, then the RecyclerView, its adapter, layout manager and context, each by
     * toString, and returns the whole builder text.
     */
    public static String appendExceptionLabel(final RecyclerView recyclerView, final StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * String concatenation, so a null str adds "null".
     */
    public static String concatInt(final String str, final int value) {
        return str + value;
    }

    public static String concatIntWithSuffix(final String str, final int value, final String suffix) {
        return str + value + suffix;
    }

    public static String concatLong(final String str, final long value) {
        return str + value;
    }

    public static String concatFragment(final String str, final Fragment fragment, final String suffix) {
        return str + fragment + suffix;
    }

    public static String concatStrings(final String str1, final String str2) {
        return str1 + str2;
    }

    public static int dpToPxFromContext(final Context context, final float dp) {
        return NavigationHelper.dpToPx(dp, context.getResources().getDisplayMetrics());
    }

    public static String concatThreeStrings(final String str1, final String str2, final String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Like buildWithInteger but with a primitive int, so there is no null case.
     */
    public static String appendIntAndString(final StringBuilder sb, final int value, final String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The transformer of a web API call: runs it on the I/O scheduler, answers on the main thread. */
    public static <T> io.reactivex.FlowableTransformer<T, T> checkInternet() {
        // A new transformer each call, of the type composeFlowable applies.
        return new SchedulerTransformer<T>();
    }

    /** The app's web view settings: cookies (third-party ones too, for the pay pages) and no saved form data. */
    public static void setupWebView(android.webkit.WebView webView) {
        // CookieManager is one per process, so accepting cookies here applies to every web view;
        // third-party cookies are enabled only for this webView.
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // Stops this web view from saving form data.
        webView.getSettings().setSaveFormData(false);
    }

    /** The app's schedulers for a call (work on io, answers on the main thread), for Flowable.compose. */
    public static <T> io.reactivex.FlowableTransformer<T, T> composeChecked() {
        // Returns a new transformer; composeChecked(Flowable, String) applies the same type and
        // null-checks the result.
        return new SchedulerTransformer<>();
    }
}
