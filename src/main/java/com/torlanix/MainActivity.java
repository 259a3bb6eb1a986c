/*
 * Hosts the main screen: a content frame that holds the home, category or member fragments, beside
 * a sidebar drawer. On a fresh create it turns the launch intent into one action, stores that
 * action's result as the coupon-share broadcast flag, and then places the home and sidebar
 * fragments. Creation also syncs push-notification switches after an upgrade, fetches
 * announcements zipped with forced-logout versions, and stores a first-download display flag. Each
 * resume checks whether the shop is enabled, then either shows a login/cancel dialog on the first
 * resume or loads the coupon lists directly. onPause clears the coupon requests, so they are
 * issued again on the next resume.
 */
package com.torlanix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.ForceLogoutVersion;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.shopapp.ShopStaticSettingByGroupNameKeyResponse;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.sidebar.SideBarParentChooseItem;
import com.torlanix.graphql.api.AppAnnouncementQuery;
import com.torlanix.graphql.api.AppEnableStatusQuery;
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery;
import com.torlanix.graphql.api.CouponListQuery;
import com.torlanix.graphql.api.ECouponListQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.startup.AnnouncementListMapper;
import app.startup.AnnouncementLogoutCombiner;
import app.startup.AppContextHolder;
import app.startup.AppPreferences;
import app.startup.DeepLinkAction;
import app.startup.EnabledFlag;
import app.startup.ForcedLogoutVersionMapper;
import app.startup.IdResources;
import app.startup.LayoutResources;
import app.core.MainRepository;
import app.startup.NoOpAction;
import app.startup.NotifyExtrasAction;
import app.core.ResetBackPressRunnable;
import app.startup.SchemeAction;
import app.startup.SearchStrings;
import app.startup.ShareSettingHolder;
import app.core.ShopClosedListener;
import app.startup.ShopStatusMapper;
import app.startup.SideBarHelper;
import app.core.announcement.AnnouncementDialog;
import app.core.announcement.ForceLogoutChecker;
import app.core.announcement.ForceLogoutClickListener;
import app.core.announcement.ForceLogoutComparator;
import app.core.announcement.ForceLogoutItem;
import app.core.base.BaseActivity;
import app.core.category.CategoryFragment;
import app.core.common.cache.BlurNotifyFlags;
import app.cache.CountRepository;
import app.config.AppSettings;
import app.core.common.config.feature.FeatureKey;
import app.core.common.menu.MenuHolder;
import app.rx.observers.ApiSubscriber;
import app.core.common.ui.Predicate;
import app.core.common.ui.navigation.FragmentSwitcher;
import app.ui.navigation.NavigationHelper;
import app.ui.navigation.ButtonThemer;
import app.ui.navigation.ElevationLevel;
import app.announcement.AnnouncementData;
import app.shophome.mapper.ApiClient;
import app.shophome.mapper.ECouponDialogManager;
import app.shophome.mapper.CouponListMapper;
import app.shophome.mapper.ECouponListSubscriber;
import app.shophome.mapper.ECouponListMapper;
import app.shophome.mapper.ECouponDetailSubscriber;
import app.core.home.HomeFragment;
import app.core.member.vip.MemberFragment;
import app.resource.drawable.ColorIds;
import app.core.resource.drawable.LayoutIds;
import app.core.resource.drawable.StringIds;
import app.core.sidebar.state.RefereeState;
import app.widget.CollectionUtils;
import app.widget.SchedulerTransformer;
import helper.LoginHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public class MainActivity extends BaseActivity implements AnnouncementDialog.Listener {
	/**
	 * Double-press-to-exit flag: onBackPressed sets it on the first press at a root tab and exits
	 * if it is still set on the next press.
	 */
	public EnabledFlag backPressState;

	public MenuHolder menuHolder;
	public SharedPreferences preferences;
	public ECouponDialogManager couponCoordinator;
	public SideBarHelper dialogHelper;
	public MainRepository repository;

	/**
	 * Only the back-press flag is built here; the coupon manager, sidebar helper and repository
	 * are created in onCreate, so they are null before it runs.
	 */
	public MainActivity() {
		backPressState = new EnabledFlag();
	}

	@NonNull
	@Override
	public ElevationLevel getLevel() {
		return ElevationLevel.LevelZero;
	}

	/**
	 * Calls the framework's back handling directly, which bypasses the drawer and double-press
	 * logic in the override below; calling onBackPressed here would only run that logic again.
	 */
	public final void exitApp() {
		super.onBackPressed();
	}

	/**
	 * Fetches the e-coupon and coupon lists, but only when the global flag is on, at least 24
	 * hours have passed since the stored trigger time, and neither the never-mention nor the
	 * broadcast preference is true. A missing trigger key counts as 0, so the elapsed time is the
	 * whole epoch time and the 24-hour check passes.
	 */
	public final void loadCouponLists() {
		if (CollectionUtils.isEnabled(AppContextHolder.flag)) {
			ECouponDialogManager coordinator = this.couponCoordinator;
			ApiClient sharePreferences = coordinator.preferences;
			long elapsed = System.currentTimeMillis() - (sharePreferences.prefs.contains("com.ecouponshare.last.trigger")
					? sharePreferences.prefs.getLong("com.ecouponshare.last.trigger", 0L) : 0L);
			// at most once every 24 hours
			if (TimeUnit.MILLISECONDS.toHours(elapsed) >= 24L
					&& (!sharePreferences.prefs.contains("com.ecouponshare.never.mention")
					|| !sharePreferences.prefs.getBoolean("com.ecouponshare.never.mention", false))
					&& (!sharePreferences.prefs.contains("com.ecouponshare.broadcast")
					|| !sharePreferences.prefs.getBoolean("com.ecouponshare.broadcast", false))) {
				// The loaded flags on the manager skip a list that was already fetched; each
				// request runs on the CDN client, is mapped on the computation scheduler and is
				// delivered on the main thread.
				if (AppSettings.instance.isFeatureEnabled(FeatureKey.ECoupon) && !coordinator.detailsLoaded) {
					Flowable flowable = TorlaNixApiClient.queryCdn(new ECouponListQuery(AppSettings.instance.getMaxItemCount()))
							.observeOn(Schedulers.computation()).map(ECouponListMapper.INSTANCE)
							.observeOn(AndroidSchedulers.mainThread());
					Disposable disposable = (Disposable) flowable.subscribeWith(new ECouponDetailSubscriber(coordinator));
					// The request joins the manager's composite disposable, so onPause can cancel
					// any request still in flight.
					coordinator.subscriptions.compositeDisposable.add(disposable);
				}
				if (AppSettings.instance.isCouponEnabled() && !coordinator.couponsLoaded) {
					Flowable flowable = TorlaNixApiClient.queryCdn(new CouponListQuery(AppSettings.instance.getMaxItemCount(), "list"))
							.observeOn(Schedulers.computation()).map(CouponListMapper.INSTANCE)
							.observeOn(AndroidSchedulers.mainThread());
					Disposable disposable = (Disposable) flowable.subscribeWith(new ECouponListSubscriber(coordinator));
					coordinator.subscriptions.compositeDisposable.add(disposable);
				}
			}
		}
	}

	/**
	 * Positive-button handler of the first-resume dialog; it opens login with no extra arguments
	 * and an empty string.
	 */
	public void onLoginClicked(DialogInterface dialog, int which) {
		NavigationHelper.navigateToLogin(this, null, "", null);
	}

	/**
	 * True until the end of the first onResume, so the login dialog can appear at most once per
	 * activity instance.
	 */
	public boolean firstResume = true;
	/**
	 * Set while the login dialog is open; it keeps onResume from stacking a second dialog or
	 * loading coupons before the dialog is dismissed.
	 */
	public boolean dialogShowing = false;


	/** The home tab (and a ShopHome target) starts the main screen on top: the home page shows again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Popping inclusively with a null name empties the whole back stack, leaving only the
		// fragment that was added without it.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	@Override
	public void onBackPressed() {
		// Order of handling: close an open drawer; otherwise pop a back-stack entry; otherwise
		// return a non-root screen to home; otherwise run the double-press exit.
		if (drawerLayout.isDrawerOpen(drawerView)) {
			drawerLayout.closeDrawer(drawerView);
		} else {
			Fragment fragment = getSupportFragmentManager().findFragmentById(IdResources.content_frame);
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				super.onBackPressed();
			}
			else if (!(fragment instanceof HomeFragment || fragment instanceof CategoryFragment || fragment instanceof MemberFragment)) {
				FragmentSwitcher fragmentSwitcher = new FragmentSwitcher();
				fragmentSwitcher.fragment = new HomeFragment();
				fragmentSwitcher.containerId = IdResources.content_frame;
				fragmentSwitcher.show(this);
			} else {
				// On the first press the flag is false, so only the toast shows; a second press
				// before the reset runnable runs finds the flag set and exits. The runnable is
				// posted 2000 ms later and is given the same flag object.
				if (this.backPressState.enabled) {
					this.exitApp();
				}
				this.backPressState.enabled = true;
				String toastString = getString(SearchStrings.leaving_app);
				Toast.makeText(getApplicationContext(), toastString, Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new ResetBackPressRunnable(backPressState), 2000);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.activity_main);

		boolean isBroadCastEnabled;
		// The launch intent is handled only on a fresh start; after recreation the framework
		// restores the fragments, and the intent is not replayed.
		if (savedInstanceState == null) {
			final ShareSettingHolder holder = new ShareSettingHolder(new WeakReference<>(this));
			final Intent i = this.getIntent();

			// Picks one action by priority: a deep-link extra first, then any intent with a
			// non-empty scheme, then either notification message extra, else the no-op action. For
			// example, an intent with both a scheme and a notification extra runs only the scheme
			// action.
			@NonNull final Function0<Boolean> action =
					i != null && i.getExtras() != null && i.getExtras().getBoolean("com.torlanix.welcomepageactivity.from.fdl") ? new DeepLinkAction(holder, (i != null ? i.getDataString() : null))
							: (i != null && i.getScheme() != null && i.getScheme().length() > 0 ?
									new SchemeAction(holder, i) :
									((i != null && i.getExtras() != null && i.getExtras().containsKey("com.torlanix.gcm.notify.message"))
									|| (i != null && i.getExtras() != null && i.getExtras().containsKey("com.torlanix.o2o.notify.message")) ?
											new NotifyExtrasAction(holder, i != null && i.getExtras() != null ? i.getExtras() : new Bundle()) : NoOpAction.instance));

			// The boolean returned by the chosen action becomes the broadcast flag; it is written
			// only when the holder yields a preferences wrapper.
			isBroadCastEnabled = action.invoke();
			ApiClient couponListSharePreferences = (ApiClient) holder.couponListSharePreferences.getValue();
			if (null != couponListSharePreferences) {
				SharedPreferences.Editor editor = couponListSharePreferences.prefs.edit();
				editor.putBoolean("com.ecouponshare.broadcast", isBroadCastEnabled);
				editor.commit();
			}

			SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			// Reads the flag back from the default preferences, treating a missing key as false.
			// Unless the launch came from the welcome page, a true flag is reset to false here.
			isBroadCastEnabled = defaultSharedPreferences.contains("com.ecouponshare.broadcast") ?
					defaultSharedPreferences.getBoolean("com.ecouponshare.broadcast", false) : false;
			if (!getIntent().getBooleanExtra("com.torlanix.welcomepageactivity.from.welcomepage", false) && isBroadCastEnabled) {
				SharedPreferences.Editor editor = defaultSharedPreferences.edit();
				editor.putBoolean("com.ecouponshare.broadcast", false);
				editor.commit();
			}

			// When this activity is not the task root, it finishes before any fragment or
			// subscription is set up. The return skips the rest of onCreate, so the repository and
			// coupon manager are never created for this instance.
			if (false == isTaskRoot()) {
				finish();
				return;
			}

			HomeFragment homeFragment = new HomeFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction
					.replace(IdResources.content_frame, homeFragment)
					.replace(com.torlanix.R.id.sidebar, new app.referee.SidebarFragment())
					.commitAllowingStateLoss();
			// Running the pending transaction now makes the home and sidebar fragments exist
			// before the toolbar and the requests below are set up.
			getSupportFragmentManager().executePendingTransactions();
		}

		this.repository = new MainRepository();
		CountRepository.INSTANCE.loadCount(null);
		MainActivity activity = this;

		couponCoordinator = new ECouponDialogManager(activity);
		dialogHelper = new SideBarHelper(activity);

		super.setSupportActionBar(this.findToolbar(IdResources.activity_main_toolbar));

		preferences = getSharedPreferences("com.torlanix.shared.preference", MODE_PRIVATE);

		// The configured version is the fallback; the installed package's versionName replaces it
		// when present. This value is later sent with the announcement query.
		String versionName = AppSettings.instance.getAppVersion();
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

			if (packageInfo.versionName != null) {
				versionName = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// keep the default version name
		}

		AppPreferences appPreferences = new AppPreferences();
		// The preferences wrapper is initialised lazily; the guid check below needs its prefs to
		// be non-null.
		if (appPreferences.prefs == null) {
			appPreferences.initPreferences();
		}

		// Push profiles are synced only for a device that already has a stored guid.
		if (appPreferences.prefs.contains("com.torlanix.app.guid")) {
			String appGUID = appPreferences.getGuid();
			this.addDisposable((Disposable) TorlaNixApiClient.instance.webApiService.getAllAppPhshProfileDataV2(appGUID).compose(new SchedulerTransformer<>())
							.flatMap(code -> {
								// The last versionCode for which the push switches were synced; 0
								// means none has been recorded.
								int lastUpgradeVersion = preferences.getInt("lastUpgradedAppVersion", 0);

								// A missing upgrade record with "com.torlanix.open.setting" present
								// counts as 16, so the 17 and 18 steps still run instead of every
								// switch being turned on.
								if (0 >= lastUpgradeVersion && preferences.contains("com.torlanix.open.setting")) {
									lastUpgradeVersion = 16;
								}

								try {
									int newVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

									// Returning Flowable.empty() for an up-to-date version, or
									// after a lookup failure, means no update is sent and onNext
									// never records a new version.
									if (0 >= lastUpgradeVersion) { // no recorded upgrade: turn every notification on
										for (NotifyProfile profile: code.Data.APPPushProfileList) {
											profile.switchValue = true;
										}
										return TorlaNixApiClient.updateAppPushProfile(code);
									} else if (lastUpgradeVersion < newVersion) {
										upgradeNotifyProfiles(lastUpgradeVersion, newVersion, code.Data.APPPushProfileList);
										return TorlaNixApiClient.updateAppPushProfile(code);
									}
								} catch (PackageManager.NameNotFoundException e) {
									e.printStackTrace();
								}
								return Flowable.empty();
							})
							.subscribeWith(new ApiSubscriber<ReturnCode>() {
								@Override
								public void onNext(ReturnCode response) {
									// Runs only after an update call emits, so the current
									// versionCode is stored only when the switches were actually
									// pushed; the next launch with the same code then takes the
									// empty branch.
									try {
										int newVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
										SharedPreferences.Editor editor = preferences.edit();
										editor.putInt("lastUpgradedAppVersion", newVersion);
										editor.commit();
									} catch (PackageManager.NameNotFoundException e) {
										e.printStackTrace();
									}
								}
							})
			);
		}

		// The value returned by getMaxItemCount is used as the shop id for every query in this
		// class.
		int shopId = AppSettings.instance.getMaxItemCount();
		boolean isLoggedIn = LoginHelper.isLoggedIn();
		// Zip emits once, after both sources emit. A signed-out user gets an immediate empty list
		// for the second source, so the announcement result is not held back by a forced-logout
		// query that never runs.
		Flowable announcementFlowable = Flowable.zip(
				TorlaNixApiClient.queryCdn(new AppAnnouncementQuery(shopId, "Android", versionName, "Android_" + Build.VERSION.SDK_INT))
						.observeOn(Schedulers.computation()).map(AnnouncementListMapper.INSTANCE)
						.observeOn(AndroidSchedulers.mainThread()),
				isLoggedIn
						? TorlaNixApiClient.query(new AppForcedLogoutVersionListQuery(shopId)).observeOn(Schedulers.computation())
						.map(ForcedLogoutVersionMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread())
						: Flowable.just(new ArrayList()),
				AnnouncementLogoutCombiner.INSTANCE);
		this.addDisposable((Disposable) announcementFlowable
				.subscribeWith(new ApiSubscriber<AnnouncementData>() {
					@Override
					public void onNext(AnnouncementData announcementData) {
						// Non-empty announcements open the dialog at index 0; an empty list
						// removes the stored announcement actions from the default preferences.
						boolean actionsSizeIsLargerThanZero = announcementData.actions.size() > 0;
						if (actionsSizeIsLargerThanZero) {
							new AnnouncementDialog(MainActivity.this, MainActivity.this).show(announcementData.actions, 0);
						} else {
							SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
							SharedPreferences.Editor editor = mPref.edit();
							editor.remove("com.announcementsharepreferences.actions");
							editor.commit();
						}

						boolean force_logout_version_listSizeIsLargerThanZero = announcementData.forceLogoutVersions.size() > 0;
						if (force_logout_version_listSizeIsLargerThanZero) {
							ForceLogoutChecker forceLogoutChecker = new ForceLogoutChecker(MainActivity.this, AppContextHolder.settingsProvider.getSettings());
							List<ForceLogoutVersion> forceLogoutVersions = announcementData.forceLogoutVersions;
							ArrayList<ForceLogoutItem> forceLogoutItems = new ArrayList<>();
							for (ForceLogoutVersion forceLogoutVersion : forceLogoutVersions) {
								ForceLogoutItem item = new ForceLogoutItem();
								String version = item.version = forceLogoutVersion.Version;
								item.message = forceLogoutVersion.Message;
								item.versionParts = forceLogoutChecker.parseVersion(version);
								forceLogoutItems.add(item);
							}
							// The items are sorted with the checker's comparator; the loop below
							// then takes the first match in that order.
							if (forceLogoutItems.size() > 1) {
								Collections.sort(forceLogoutItems, new ForceLogoutComparator(forceLogoutChecker));
							}
							String appVersion = AppSettings.instance.getAppVersion();
							String storedVersion = forceLogoutChecker.settings.getVersionName();
							List<Integer> appVersionParts = forceLogoutChecker.parseVersion(appVersion);
							List<Integer> storedVersionParts = forceLogoutChecker.parseVersion(storedVersion);

							// pick the first entry the app version has reached while the stored version is still below it
							ForceLogoutItem forceLogoutItem = null;
							// An item matches when the app version is at least the item's version
							// and the stored version is below it, comparing part by part with
							// missing parts read as 0. Example: app 2.5.0, stored 2.4.1, item 2.5.
							// The app parts equal the item once padded, so the version is reached;
							// the stored 4 is below 5, so the item is chosen.
							for (ForceLogoutItem item : forceLogoutItems) {
								List<Integer> itemVersionParts = item.versionParts;

								boolean appVersionReached = true;
								int length = Math.max(appVersionParts.size(), itemVersionParts.size());
								for (int index = 0; index < length; index++) {
									int appPart = forceLogoutChecker.hasIndex(appVersionParts, index) ? appVersionParts.get(index) : 0;
									int itemPart = forceLogoutChecker.hasIndex(itemVersionParts, index) ? itemVersionParts.get(index) : 0;
									if (appPart != itemPart) {
										// Equal versions never reach this line, so
										// appVersionReached stays true and an equal app version
										// counts as reached.
										appVersionReached = appPart > itemPart;
										break;
									}
								}
								if (!appVersionReached) {
									continue;
								}

								boolean storedVersionBelow = false;
								length = Math.max(storedVersionParts.size(), itemVersionParts.size());
								for (int index = 0; index < length; index++) {
									int storedPart = forceLogoutChecker.hasIndex(storedVersionParts, index) ? storedVersionParts.get(index) : 0;
									int itemPart = forceLogoutChecker.hasIndex(itemVersionParts, index) ? itemVersionParts.get(index) : 0;
									if (storedPart != itemPart) {
										// Equal versions leave storedVersionBelow false, so a user
										// whose stored version already equals the item is not
										// logged out again.
										storedVersionBelow = storedPart < itemPart;
										break;
									}
								}
								if (storedVersionBelow) {
									forceLogoutItem = item;
									break;
								}
							}

							if (forceLogoutItem != null) {
								// A non-cancelable dialog whose only button hands control to the
								// checker's click listener; it is built on the checker's context.
								new AlertDialog.Builder(forceLogoutChecker.context).setMessage(forceLogoutItem.message)
										.setPositiveButton(SearchStrings.force_logout_confirm, new ForceLogoutClickListener(forceLogoutChecker))
										.setCancelable(false)
										.show();
							}
						}

					}
				}));

		// shop setting
		this.addDisposable((Disposable) TorlaNixApiClient.instance.webApiService.getGetShopStaticSettingByGroupNameKey(shopId, "AppFirstDownload", "IsDisplay")
				.compose(new SchedulerTransformer<>())
				.subscribeWith(new ApiSubscriber<ShopStaticSettingByGroupNameKeyResponse>() {

					@Override
					public void onNext(ShopStaticSettingByGroupNameKeyResponse shopStaticSettingByGroupNameKeyResponse) {
						// Only an exact value of "0" hides the first-download prompt; a null
						// response, null data or any other value stores true.
						if (shopStaticSettingByGroupNameKeyResponse != null && shopStaticSettingByGroupNameKeyResponse.getData() != null
								&& "0".equals(shopStaticSettingByGroupNameKeyResponse.getData().getValue())) {
							SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
							SharedPreferences.Editor editor = mPref.edit();
							editor.putBoolean("com.is.show.firstdownload", false);
							editor.commit();
						} else {
							SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
							SharedPreferences.Editor editor = mPref.edit();
							editor.putBoolean("com.is.show.firstdownload", true);
							editor.commit();
						}
					}
				}));
	}

	/**
	 * 只針對新 notify type 處理
	 */
	public final void upgradeNotifyProfiles(int lastUpgradeVersion, int newVersion, ArrayList<NotifyProfile> remoteData) {
		// Recurses down to lastUpgradeVersion, then applies each version step in rising order as
		// the calls return. Example: (16, 18) calls (16, 17), which calls (16, 16) and does
		// nothing; returning to 17 turns TradesOrder on, and returning to 18 turns ECoupon on.
		// Recursion depth equals newVersion minus lastUpgradeVersion.
		if (lastUpgradeVersion < newVersion) {
			this.upgradeNotifyProfiles(lastUpgradeVersion, newVersion - 1, remoteData);
		}

		// Each step turns on only the profile of its own notify type and leaves the user's other
		// switches as they are; a type missing from the remote list is skipped.
		if (newVersion == 17 && lastUpgradeVersion < 17) {
			NotifyProfile profile = LoginHelper.find(remoteData, new Predicate() {
				@Override
				public boolean evaluate(Object object) {
					return ((NotifyProfile)object).type.equals("TradesOrder");
				}
			});
			if (null != profile) {
				profile.switchValue = true;
			}
		}
		if (newVersion == 18 && lastUpgradeVersion < 18) {
			NotifyProfile profile = LoginHelper.find(remoteData, new Predicate() {
				@Override
				public boolean evaluate(Object object) {
					return ((NotifyProfile)object).type.equals("ECoupon");
				}
			});
			if (null != profile) {
				profile.switchValue = true;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated; returning true still lets the framework treat the options menu as
		// created.
		menuHolder = new MenuHolder();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// These sidebar selection fields are static, so they outlive this activity; resetting them
		// here means a new main screen starts with nothing chosen at the top level.
		RefereeState.chooseItem = new SideBarParentChooseItem();
		RefereeState.parentIndex = -1;
		RefereeState.childIndex = -1;
		RefereeState.depth = 0;
	}

	@Override
	public void onPause() {
		// clear() disposes the in-flight coupon requests but keeps the container usable, so
		// loadCouponLists can add new ones on the next resume.
		this.couponCoordinator.subscriptions.compositeDisposable.clear();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		int shopId = AppSettings.instance.getMaxItemCount();
		// The shop status is queried on every resume, so a shop that is switched off is caught
		// when the user returns to the app.
		Flowable shopStatusFlowable = TorlaNixApiClient.queryCdn(new AppEnableStatusQuery(shopId, "Android"))
				.observeOn(Schedulers.computation()).map(ShopStatusMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
		this.addDisposable((Disposable) shopStatusFlowable
				.subscribeWith(new ApiSubscriber<ShopStatus>() {
					@Override
					public void onNext(ShopStatus shopStatus) {
						// A disabled shop shows a non-cancelable dialog built on the sidebar
						// helper's context; its OK button hands control to ShopClosedListener.
						boolean shopIsOff = !shopStatus.IsEnable;
						if (shopIsOff) {
							SideBarHelper helper = MainActivity.this.dialogHelper;
							AlertDialog.Builder builder = new AlertDialog.Builder(helper.context);
							builder.setPositiveButton(SearchStrings.ok, new ShopClosedListener(helper));
							builder.setMessage(SearchStrings.shop_closed);
							builder.setTitle(SearchStrings.notice).setCancelable(false).show();
						}
					}
				}));

		// The login dialog shows only on the first resume, when the blur-notify flags allow it and
		// report ready, and while no dialog is open. Coupon loading then waits for its dismissal.
		if (firstResume && BlurNotifyFlags.instance.isAllowed() && BlurNotifyFlags.instance.isReady() && !dialogShowing) {
			dialogShowing = true;

			@NonNull
            DialogInterface.OnClickListener onDialogLoginButtonClick = this::onLoginClicked;

			@NonNull
            DialogInterface.OnClickListener onDialogCancelButtonClick = (dialog, which) -> {

                        dialog.cancel();
            };

            @NonNull
            DialogInterface.OnDismissListener onDialogDismiss = (d) -> {
				dialogShowing = false;
				loadCouponLists();
			};

			LayoutInflater.from(this).inflate(
					LayoutIds.blur_notify_dialog_layout, null);

			androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this)
					.setView(LayoutInflater.from(this).inflate(LayoutIds.blur_notify_dialog_layout, null))
					.setPositiveButton(this.getText(StringIds.blur_notify_dialog_login_button), onDialogLoginButtonClick)
					.setNegativeButton(getText(StringIds.blur_notify_dialog_cancel_button), onDialogCancelButtonClick)
					.setCancelable(false)
					.setOnDismissListener(onDialogDismiss);
			// The button colours are set after show(), because the dialog's buttons are created
			// when it is shown.
			final Dialog dialog = dialogBuilder.show();
			Button button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
			button.setTextColor(ButtonThemer.create().getButtonTextColor(getResources().getColor(ColorIds.ui_default)));
			button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
			button.setTextColor(ButtonThemer.create().getButtonTextColor(getResources().getColor(ColorIds.ui_default)));

		} else if (!dialogShowing) {
			// Without a dialog to wait for, coupons load on every resume; the 24-hour gate in
			// loadCouponLists limits how often they are actually fetched.
			loadCouponLists();
		}

		// Cleared on every path, so later resumes skip the login dialog even if it was not shown
		// the first time.
		firstResume = false;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
