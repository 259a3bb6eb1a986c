package com.torlanix;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.lang.ref.WeakReference;

import app.cache.CensorCache;
import app.config.AppSettings;
import app.config.MemberSettings;
import app.download.ApkDownloader;
import app.rx.observers.ApiSubscriber;
import app.startup.AppPreferences;
import app.startup.AppStateMapper;
import app.startup.CensorInfoSubscriber;
import app.startup.DynamicLinkFailureListener;
import app.startup.DynamicLinkSuccessListener;
import app.startup.GcmTokenSubscriber;
import app.startup.MainIntentBuilder;
import app.startup.OfflineDialog;
import app.startup.OfflineDialogClickListener;
import app.startup.OfflineNoticeDialog;
import app.startup.OfflineView;
import app.startup.RegisterSubscriber;
import app.startup.StartupNotificationFunction;
import app.startup.WelcomeComposeSubscriber;
import app.startup.WelcomePageLoader;
import app.analytics.EventTracker;
import app.analytics.ImageLoaderConfig;
import app.welcome.model.ShopContract;
import app.widget.SchedulerTransformer;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import e.a.featureflag.FeatureFlagStore;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The launcher and splash. Start-up runs in this order: the web API's state (offline: the notice
 * shows and start-up stops), the device and push-token registration and the pending dynamic
 * link, then the welcome page data (login state, app profile, shop contract, static settings,
 * CMS state, remote config) and the censor settings; when every part is loaded, MainActivity
 * opens with the deep link or dynamic link this screen was started with.
 */
public class WelcomePageActivity extends FragmentActivity {
    private static final String TAG = "WelcomePageActivity";

    public long startTime;
    public long adidTime;
    public long notificationDuration;
    public long gcmRegisterTime;
    public long gcmUnregisterTime;
    public long dynamicLinkTime;
    public long appProfileDuration;
    public long shopContractDuration;
    public long staticSettingDuration;
    public long cmsDuration;
    public long censorDuration;

    public final FeatureFlagStore flagStore = new FeatureFlagStore();
    public FeatureFlagStore.FlagEvent loadingView;
    public FeatureFlagStore.FlagEvent notificationTrace;
    public FeatureFlagStore.FlagEvent fdlView;
    public FeatureFlagStore.FlagEvent dynamicLinkView;
    public FeatureFlagStore.FlagEvent cdnTrace;
    public FeatureFlagStore.FlagEvent shopContractTrace;
    public FeatureFlagStore.FlagEvent staticSettingTrace;
    public FeatureFlagStore.FlagEvent cmsTrace;
    public FeatureFlagStore.FlagEvent censorTrace;

    public OfflineNoticeDialog offlineNoticeDialog;
    public OfflineView offlineView;

    public boolean registered;
    public boolean configLoaded;
    public boolean dynamicLinkChecked;
    public boolean hasDynamicLink;
    public Uri dynamicLinkUrl;
    public boolean isAppProfileLoaded;
    public boolean isShopContractLoaded;
    public boolean isStaticSettingLoaded;
    public boolean isCmsLoaded;
    public boolean isCensorLoaded;

    /** The push token to send with the device registration while the device has no GUID yet. */
    private String pendingToken;
    private boolean welcomeRequested;
    private boolean finished;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_page);
        startTime = System.currentTimeMillis();
        // the trackers start with the app: start-up's first events (first open, campaign) go through them
        EventTracker.initContext(this);
        EventTracker.initTrackers(getApplication());
        offlineView = new OfflineView(findViewById(R.id.welcome_offline_content), findViewById(R.id.welcome_loading));
        offlineNoticeDialog = new OfflineNoticeDialog(this);
        loadingView = trace("com.torlanix.apiflaghelper.register");
        notificationTrace = trace("com.torlanix.apiflaghelper.getnotification");
        fdlView = trace("com.torlanix.apiflaghelper.getdynamiclink");
        dynamicLinkView = trace("com.torlanix.apiflaghelper.dynamiclinkdata");
        cmsTrace = trace("com.torlanix.apiflaghelper.getcmsstate");
        censorTrace = trace("com.torlanix.apiflaghelper.getcensorinfo");

        // a link the deep-link bridge hands on comes as the url extra
        Intent linkIntent = getIntent();
        String url = getIntent().getStringExtra("com.torlanix.welcomepageactivity.url");
        if (linkIntent.getData() == null && url != null) {
            linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        FirebaseDynamicLinks.getInstance().getDynamicLink(linkIntent)
                .addOnSuccessListener(this, new DynamicLinkSuccessListener(this))
                .addOnFailureListener(this, new DynamicLinkFailureListener(this));

        // the advertising ID is not read: the app-state query follows at once
        Flowable adid = Flowable.just("");
        disposables.add((Disposable) adid
                .flatMap(new AppStateMapper(this))
                // the notice and the push-token registration run on the main thread
                .compose(new SchedulerTransformer<>())
                .flatMap(new StartupNotificationFunction(this))
                .subscribeWith(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object isLogin) {
                        registerDevice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showOfflineView(WelcomePageActivity.this);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private FeatureFlagStore.FlagEvent trace(String key) {
        FeatureFlagStore.FlagEvent event = new FeatureFlagStore.FlagEvent(key);
        flagStore.setFlag(key, event);
        return event;
    }

    public void logDuration(String step, long duration) {
        Log.d(TAG, step + ": " + duration + " ms");
    }

    public void logTiming(String step, long duration) {
        logDuration(step, duration);
    }

    /** A device without a GUID registers (with the push token, when there is one); the app's API calls need it. */
    private void registerDevice() {
        if (!new AppPreferences().getGuid().isEmpty()) {
            registered = true;
            continueStartup();
            return;
        }
        disposables.add(TorlaNixApiClient.registerDevice(pendingToken, ImageLoaderConfig.getInstance().getDeviceKey())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new RegisterSubscriber(this, pendingToken)));
    }

    /**
     * Sends the push token of a registered device when it differs from the one saved; a device not
     * registered yet sends it with its registration. notifyEnabled is 1 when the user lets the app
     * notify, else 0.
     */
    public static void registerPushToken(WelcomePageActivity activity, String token, int notifyEnabled) {
        AppPreferences preferences = new AppPreferences();
        String guid = preferences.getGuid();
        if (token == null || token.isEmpty()) {
            return;
        }
        if (guid.isEmpty()) {
            activity.pendingToken = token;
        } else if (!token.equals(preferences.prefs.getString("com.torlanix.gcm.token", ""))) {
            activity.disposables.add(TorlaNixApiClient.registerGcmToken(guid, token,
                            ImageLoaderConfig.getInstance().getDeviceKey(), AppSettings.instance.getAppVersion())
                    .compose(new SchedulerTransformer<>())
                    .subscribeWith(new GcmTokenSubscriber(activity, token)));
        }
    }

    /** Once registered and the dynamic link is checked, the welcome page data and the censor settings load. */
    public void continueStartup() {
        if (!registered || !dynamicLinkChecked || welcomeRequested) {
            return;
        }
        welcomeRequested = true;
        disposables.add(new WelcomePageLoader().loadWelcomePage(true)
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new WelcomeComposeSubscriber(this)));
        disposables.add(TorlaNixApiClient.instance.appCdnService.getCensorInfo(AppSettings.instance.getShopId())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new CensorInfoSubscriber(this)));
    }

    public static void onShopContractLoaded(WelcomePageActivity activity, ShopContract shopContract) {
        MemberSettings settings = MemberSettings.Companion.getInstance(activity);
        settings.setMemberModule(shopContract.getMemberModule());
        settings.setLocationMember(shopContract.getLocationMember());
    }

    /**
     * A non-Google-Play install whose version code is below the one the censor settings stored is
     * offered the update (closable when they say so; closing it goes on with the start-up); the update
     * downloads the shop's APK. False when there is nothing to offer.
     */
    public boolean offerUpdate() {
        PackageManager packageManager = getPackageManager();
        try {
            if ("com.android.vending".equals(packageManager.getInstallerPackageName(getPackageName()))
                    || PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(getPackageName(), 0)) >= CensorCache.versionCode) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(R.string.update_dialog_message)
                .setCancelable(CensorCache.isCancelable)
                .setPositiveButton(R.string.update_dialog_btn, (dialog, which) -> new ApkDownloader(this).downloadWithPermission());
        if (CensorCache.isCancelable) {
            builder.setNegativeButton(R.string.app_rate_dialog_later, (dialog, which) -> onUpdateDeclined())
                    .setOnCancelListener(dialog -> onUpdateDeclined());
        }
        builder.show();
        return true;
    }

    private void onUpdateDeclined() {
        isCensorLoaded = true;
        checkAllTasksDone();
    }

    public void checkAllTasksDone() {
        if (isAppProfileLoaded && isShopContractLoaded && isStaticSettingLoaded && isCmsLoaded && isCensorLoaded) {
            finishStartup();
        }
    }

    /** Start-up ends: MainActivity opens (once) with the link this screen was started with. */
    public void finishStartup() {
        if (finished || isFinishing()) {
            return;
        }
        finished = true;
        Bundle extras = new Bundle();
        extras.putBoolean("com.torlanix.welcomepageactivity.from.welcomepage", true);
        Uri data = null;
        if (hasDynamicLink) {
            extras.putBoolean("com.torlanix.welcomepageactivity.from.fdl", true);
            data = dynamicLinkUrl;
        } else if (getIntent().getStringExtra("com.torlanix.welcomepageactivity.url") != null) {
            data = Uri.parse(getIntent().getStringExtra("com.torlanix.welcomepageactivity.url"));
        }
        if (getIntent().getExtras() != null) {
            extras.putAll(getIntent().getExtras());
        }
        Intent intent = new MainIntentBuilder(new WeakReference<>(this)).withExtras(extras).withData(data).getIntent();
        startActivity(intent);
        finish();
    }

    /** The welcome page data could not be loaded: the offline content and its notice show. */
    public static void showOfflineView(WelcomePageActivity activity) {
        activity.offlineView.loadingView.setVisibility(View.INVISIBLE);
        activity.offlineView.contentLayout.setVisibility(View.VISIBLE);
        new OfflineDialog(activity, new OfflineDialogClickListener(activity)).dialog.show();
    }
}
