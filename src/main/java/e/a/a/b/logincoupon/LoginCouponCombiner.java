/*
 * Applies the six results gathered after login in one pass: it stores member data, refreshes the
 * app component, updates favorites and saves display settings, then picks the next step from the
 * two first-download coupon responses and the registration settings. A coupon counts as received
 * when either response carries non-empty data, and each source sets its own picked flag in default
 * shared preferences. Profile-required registration settings send the user to the
 * registration-setting route and finish the current activity. Otherwise a confirm dialog, or a
 * direct call to CouponDownloadFlow.dispatchLoginFinished, ends the flow with a count reload.
 */
package e.a.a.b.logincoupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.apollographql.apollo.api.Response;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoResponse;
import com.torlanix.data.model.memberzone.RegistrationSettingMember;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoResponse;
import com.torlanix.graphql.api.FavoriteListQuery;

import app.action.ActionRunner;
import app.favorite.FavoriteItem;
import app.login.AppComponent;
import app.login.AppNavigatorImpl;
import app.login.R;
import app.login.manager.AppContextHolder;
import app.ui.action.ActionCallback;
import app.ui.navigation.NavigationHelper;
import vip.member.PreferenceHolder;
import vip.member.RegistrationSettings;

import io.reactivex.functions.Function6;

import java.util.List;

public class LoginCouponCombiner implements Function6<VipMemberDataRoot,String, Response<FavoriteListQuery.Data>,
        VIPMemberDisplaySettings, ECouponFirstDownloadByAutoResponse, PhpCouponFirstDownloadByAutoResponse, Object> {

    /**
     * Supplies the context and member id; its context is cast to Activity in both routing
     * branches.
     */
    public final CouponDownloadFlow owner;

    public LoginCouponCombiner(CouponDownloadFlow owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(VipMemberDataRoot vipMemberDataRoot, String memberIntials , @Nullable Response<FavoriteListQuery.Data> apiResponse, VIPMemberDisplaySettings
            vipMemberDisplaySettings, ECouponFirstDownloadByAutoResponse ret, PhpCouponFirstDownloadByAutoResponse ret2) throws Exception {

        // Uses equals on the returned code, so a null return code throws NullPointerException,
        // which zip passes to handleApiError instead of applying the results.
        if (!vipMemberDataRoot.getReturnCode().equals("API0001")) {
            Toast.makeText(this.owner.context.getApplicationContext(), this.owner.context.getResources().getString(R.string.user_login_success), Toast.LENGTH_SHORT).show();
        }
        AppNavigator navigator = AppContextHolder.getInstance().navigator;
        if (navigator != null) {
            ((AppNavigatorImpl)navigator).activity.memberDataStore.saveMemberData(vipMemberDataRoot);
        }

        AppComponent.getInstance().getComponent().refresh();
        // When the favorite query fails, onFavoriteListError supplies a response with null data;
        // both null checks keep that case away from the favorites update.
        if (apiResponse != null && apiResponse.data() != null) {
            List<FavoriteItem> items = FavoriteItem.toItems(apiResponse.data().getFavorite());
            if (items != null ) {
                navigator = AppContextHolder.getInstance().navigator;
                if (navigator != null) {
                    ((AppNavigatorImpl)navigator).activity.dialogHelper.updateFavorites(items);
                }           }
        }

        new PreferenceHolder().saveSettings(vipMemberDisplaySettings);

        RegistrationSettingMember setting = RegistrationSettings.registrationSetting;

        // Example: empty e-coupon data with non-empty web coupon data gives true, and only the web
        // coupon picked flag is written below.
        boolean isFirstDownloadSuccess =
                (ret.getData() != null && !ret.getData().isEmpty()) || (ret2.getData() != null
                        && !ret2.getData().isEmpty());
        if (isFirstDownloadSuccess) {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.owner.context);
            if (ret.getData() != null && !ret.getData().isEmpty()) {
                SharedPreferences.Editor editor2 = sp.edit();
                editor2.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                // commit writes synchronously, so the flag is stored before the route or dialog
                // that follows.
                editor2.commit();
            }
            if (ret2.getData() != null && !ret2.getData().isEmpty()) {
                SharedPreferences.Editor editor3 = sp.edit();
                editor3.putBoolean("com.coupon.is.firstdownload.picked", true);
                editor3.commit();
            }

            // 註冊設定多重相容判斷.
            if (RegistrationSettings.isEnabled
                    && NavigationHelper.hasRegistrationSetting(setting)
                    && (NavigationHelper.isOptInAndProfileRequired(setting) || NavigationHelper.isProfileRequiredWithoutOptIn(setting))) {
                // Shown on the application context so the toast stays visible after the activity
                // is finished below.
                String firstDownloadSuccessStr = this.owner.context.getString(R.string.login_registration_setting_flow_firstdownload_coupon_success);
                Toast.makeText(this.owner.context.getApplicationContext(), firstDownloadSuccessStr,
                        Toast.LENGTH_SHORT).show();

                // move to register_setting page.
                ActionCallback route = NavigationHelper.buildFlaggedRoute();
                ((ActionRunner) route).runAction(this.owner.context);

                // Finishing the activity right after starting the route takes the login screen off
                // the back stack.
                Activity activity = ((Activity) this.owner.context);
                if (activity != null) {
                    activity.finish();
                }
            } else {
                        String firstDownloadSuccessStr = this.owner.context.getString(R.string.login_firstdownload_coupon_success);
                        String firstDownloadhintStr = this.owner.context.getString(R.string.login_firstdownload_coupon_see);
                        // The dialog is not cancelable, so pressing this button is its only exit
                        // and the count reload always follows it.
                        DialogInterface.OnClickListener listener = (dialog, which) -> {
                            CouponDownloadFlow.dispatchLoginFinished(this.owner);
                        };


                        Context context = this.owner.context;
                            LayoutInflater inflater = LayoutInflater.from(context);

                            // Inflated without a parent because the dialog supplies the container
                            // through setView.
                            @SuppressLint("InflateParams")
                                View view =
                                    inflater.inflate(R.layout.login_first_download_coupon_collect_dialog, null);
                            TextView title = (TextView) view.findViewById(R.id.coupon_collect_msg);
                            TextView subTitle = (TextView) view.findViewById(R.id.coupon_collect_sub_msg);
                            title.setText(firstDownloadSuccessStr);
                            subTitle.setText(firstDownloadhintStr);
                            AlertDialog dialog =
                                    new AlertDialog.Builder(context).setView(view).setPositiveButton(
                                            context.getString(R.string.alertdialog_confirm), listener).setCancelable(false).show();
                            // getButton is called after show() because the dialog's buttons exist
                            // only once it is shown; before that it returns null.
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                    context.getResources().getColor(R.color.cms_color_regularBlue));
            }
        } else {
            // 註冊設定多重相容判斷.
            if (RegistrationSettings.isEnabled
                    && NavigationHelper.hasRegistrationSetting(setting)
                    && (NavigationHelper.isOptInAndProfileRequired(setting) || NavigationHelper.isProfileRequiredWithoutOptIn(setting))) {
                // move to register_setting page.
                ActionCallback route = NavigationHelper.buildFlaggedRoute();
                ((ActionRunner) route).runAction(owner.context);

                // Same routing as the coupon branch, but without the coupon success toast.
                Activity activity = ((Activity) owner.context);
                if (activity != null) {
                    activity.finish();
                }
            } else {
                // No coupon was received and no profile-required setting applies, so the flow ends
                // at once with the count reload.
                CouponDownloadFlow.dispatchLoginFinished(this.owner);
            }
        }
        // Returns a new non-null object because RxJava 2 rejects a null result from a zip
        // function; NoOpConsumer discards it.
        return new Object();
    }
}
