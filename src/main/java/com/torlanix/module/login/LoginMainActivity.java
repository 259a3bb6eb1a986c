/*
 * Sets up the login screen and registers it in process-wide singletons that the login steps read.
 * onCreate reads the shop id, version and marketing codes from the intent, builds its helpers,
 * then fills AppContextHolder, LoginState, LoginTracker, CouponListenerHolder, AppComponent,
 * LoadingController and LoginNavigator. Nothing that relies on those singletons should run before
 * onCreate finishes. onActivityResult passes results on to the Facebook callback manager.
 * onDestroy unregisters only if this instance is still the registered one.
 */
package com.torlanix.module.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config.AppSettings;
import app.facebook.FacebookCallbackHolder;
import app.login.CouponListenerImpl;
import app.login.LoginStepImpl;
import app.login.manager.CouponListenerHolder;
import app.provider.AppContextProvider;
import de.greenrobot.event.EventBus;
import app.login.AppComponent;
import app.login.AppNavigatorImpl;
import app.login.LoginFlowImpl;
import app.login.LoginMethodRecorderImpl;
import app.login.LoginMethodStore;
import app.login.MemberDataStore;
import app.login.config.LoginComponentConfig;
import app.login.fragment.LoginMainFragment;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.manager.LoginState;
import app.login.manager.LoginTracker;
import app.login.state.LoginNavigator;
import app.main.modules.login.id;
import app.main.modules.login.layout;

/**
 * The login screen (J45): hosts the login main fragment and the steps that follow it (password,
 * verification code, Facebook phone, shop account), and holds what the login flow reaches through
 * AppNavigatorImpl. The shop id and the app version come in the extras.
 */
public class LoginMainActivity extends AppCompatActivity {

    /**
     * When the shop id or version extra is missing, the value comes from AppSettings; the
     * marketing codes just stay null.
     */
    public static final String EXTRA_SHOP_ID = "com.torlanix.login.shopId";
    public static final String EXTRA_VERSION_NAME = "com.torlanix.login.versionName";
    public static final String EXTRA_MARKETING_POLICY_CODES = "com.torlanix.login.marketingPolicyCodes";

    public LoginPageNavigator pageNavigator;

    public FacebookCallbackHolder facebookCallbackHolder;

    public String marketingPolicyCodes;

    public LoginMethodStore loginMethodStore;

    public LoginMainPresenter presenter;

    public MemberDataStore memberDataStore;

    public FavoriteDialogHelper dialogHelper;

    public int shopId;

    /** When this login began (ms). */
    public long startTime;

    /**
     * The same default bus that LoginMainPresenter posts to.
     */
    public final EventBus eventBus = EventBus.getDefault();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout.login_main_activity);

        // the app's login routes pass no shop or version: the app's own settings hold them
        shopId = getIntent().getIntExtra(EXTRA_SHOP_ID, AppSettings.instance.getShopId());
        // hasExtra is checked instead of using a fallback, so an extra that is present but null
        // keeps versionName null; the config below turns that null into an empty string.
        String versionName = getIntent().hasExtra(EXTRA_VERSION_NAME)
                ? getIntent().getStringExtra(EXTRA_VERSION_NAME) : AppSettings.instance.getAppVersion();
        marketingPolicyCodes = getIntent().getStringExtra(EXTRA_MARKETING_POLICY_CODES);

        // These fields are built before the activity is placed into any shared holder below, so
        // they are already set when it is registered.
        pageNavigator = new LoginPageNavigator();
        facebookCallbackHolder = new FacebookCallbackHolder();
        loginMethodStore = new LoginMethodStore(this);
        presenter = new LoginMainPresenter(this);
        memberDataStore = new MemberDataStore(this);
        dialogHelper = new FavoriteDialogHelper(this);

        // Taken on every onCreate, recreation after a configuration change included, so it
        // restarts then.
        startTime = System.currentTimeMillis();
        // The application context is stored rather than the activity, so this holder does not keep
        // the screen alive.
        AppContextProvider.getInstance().context = getApplicationContext();
        LoginTracker.getInstance().providerHolder = new LoginStepImpl(this);
        CouponListenerHolder.getInstance().couponListener = new CouponListenerImpl(this);

        // onDestroy later compares this navigator's activity with itself to decide whether to
        // unregister.
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.setShopId(shopId);
        holder.navigator = new AppNavigatorImpl(this);
        // Earlier login state is cleared before this screen's recorder and flow are attached, so
        // each screen starts empty.
        LoginState.getInstance().clear();
        LoginState.getInstance().methodRecorder = new LoginMethodRecorderImpl(this);
        LoginState.getInstance().loginFlow = new LoginFlowImpl();
        // The shop id also serves as requestCode; appVersion falls back to "" when neither the
        // extra nor the settings gave a version.
        AppComponent.getInstance().config = new LoginComponentConfig.Builder()
                .context(getApplicationContext())
                .requestCode(shopId)
                .appVersion(versionName == null ? "" : versionName)
                .build();
        LoginTracker.getInstance().resetTiming();
        LoadingController.getInstance().attach(this);
        // Fragments are placed into login_main_container, so the layout set above must already
        // hold it.
        LoginNavigator.getInstance().attach(this, id.login_main_container);

        // The main fragment is added only on a fresh start; after recreation the fragment manager
        // restores its fragments, and adding here would stack a second main fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(id.login_main_container, new LoginMainFragment())
                    .commit();
        }
    }

    /** Shows a next login step over the current one; back returns to it. */
    public void showFragment(Fragment fragment) {
        // Works only while the navigator attached in onCreate is still attached.
        LoginNavigator.getInstance().show(fragment, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the callback manager, whatever the request code; helper is
        // dereferenced without a check, so it must be set before any result arrives.
        facebookCallbackHolder.helper.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // what this activity set up is let go only while it is still the one set (a newer login screen keeps its own)
        AppContextHolder holder = AppContextHolder.getInstance();
        // When another screen has replaced the navigator, nothing is cleared or detached;
        // loginFlow, the component config and the app context are never cleared here.
        if (holder.navigator instanceof AppNavigatorImpl && ((AppNavigatorImpl) holder.navigator).activity == this) {
            holder.navigator = null;
            LoginState.getInstance().methodRecorder = null;
            LoginTracker.getInstance().providerHolder = null;
            CouponListenerHolder.getInstance().couponListener = null;
            LoadingController.getInstance().detach();
            LoginNavigator.getInstance().detach(this);
        }
    }
}
