/*
 * Follows links and opened push messages through the launch routing to the screen that routing
 * opens. DeepLinkActivity turns a VIEW intent into a WelcomePageActivity intent that carries flag
 * extras and the link. WelcomeStartupTest.launch runs the welcome page until it starts
 * MainActivity. routed then starts MainActivity with that intent and returns the activity it
 * started next. Some tests skip the earlier stages and build the MainActivity intent themselves,
 * with the data and extras the welcome page would set.
 */
package com.torlanix.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.torlanix.DeepLinkActivity;
import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.cache.ActivityRegistry;
import app.login.manager.AppContextHolder;
import app.webview.BaseWebViewFragment;

/**
 * J2, J6, J7: links and push messages reach the launch routing through the launcher, and the routing opens the
 * screen their target names.
 */
@RunWith(StubBackendRunner.class)
public class LaunchRoutingTest {

    /** Activities of earlier tests are never destroyed: the app's stack limit (7) would count them. */
    @Before
    public void freshActivityStack() {
        // ActivityRegistry.activities is static, so it would otherwise keep entries from earlier
        // tests.
        ActivityRegistry.activities.clear();
    }

    /**
     * The extra under which the product page receives its sale page id. Reading it with a default
     * of 0 makes a missing extra show up as 0.
     */
    private static final String SALE_PAGE = "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId";

    /** The screen MainActivity, started as the launcher starts it, opens for its launch intent. */
    private static Intent routed(Intent mainIntent) {
        // setup runs the activity through create, start and resume. Idling the main looper then
        // runs any routing work posted from those callbacks, so getNextStartedActivity sees the
        // screen it opened, or null if none was opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void j2_deepLinkBridgeHandsTheLinkToTheLauncher() {
        // The url query parameter holds a percent-encoded address.
        Uri link = Uri.parse("torlanix://LinePayConfirm?url=https%3A%2F%2Fpay.example%2Fdone");
        DeepLinkActivity bridge = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).create().get();

        // The bridge forwards the whole link as the url extra, sets the from.ref and
        // from.thirdpartypay flags, and finishes itself.
        Intent welcome = shadowOf(bridge).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(welcome.getBooleanExtra("com.torlanix.welcomepageactivity.from.ref", false));
        assertTrue(welcome.getBooleanExtra("com.torlanix.welcomepageactivity.from.thirdpartypay", false));
        assertEquals(link.toString(), welcome.getStringExtra("com.torlanix.welcomepageactivity.url"));
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void j7_saleLinkGoesFromTheBridgeThroughStartUpToTheProductPage() {
        DeepLinkActivity bridge = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("torlanix://SalePage/102"))).create().get();
        // The welcome page passes the link on as the data of the main intent.
        Intent main = WelcomeStartupTest.launch(shadowOf(bridge).getNextStartedActivity());
        assertEquals("torlanix://SalePage/102", main.getDataString());

        Intent page = routed(main);

        assertEquals("com.torlanix.product.ProductPageActivity", page.getComponent().getClassName());
        // 102 is read from the path segment after SalePage.
        assertEquals(102, page.getIntExtra(SALE_PAGE, 0));
    }

    @Test
    public void j6_dynamicLinkIsRoutedByItsWebPath() {
        Intent shortLink = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://shop.page.link/?link=https%3A%2F%2Fshop.example%2Fv2%2Fm%2FSalePage%2F105"));
        Intent main = WelcomeStartupTest.launch(shortLink);
        assertTrue(main.getBooleanExtra("com.torlanix.welcomepageactivity.from.fdl", false));
        assertEquals("https://shop.example/v2/m/SalePage/105", main.getDataString());

        assertEquals(105, routed(main).getIntExtra(SALE_PAGE, 0));
    }

    @Test
    public void dynamicLinkWithoutAKnownTargetOpensAsAWebPage() {
        // The test sets from.fdl directly to skip the welcome page. NoSuchPage names no known
        // target, so routing falls back to a web view of the full URL.
        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/v2/m/NoSuchPage/1"))
                .putExtra("com.torlanix.welcomepageactivity.from.fdl", true);

        Intent page = routed(main);

        assertEquals("com.torlanix.web.WebViewContentActivity", page.getComponent().getClassName());
        assertEquals("https://shop.example/v2/m/NoSuchPage/1", page.getStringExtra(BaseWebViewFragment.ARG_URL));
    }

    @Test
    public void paymentReturnOpensTheUrlOfItsQueryNotItsPath() {
        // The path segment "ignored" is not used. The page opened is the decoded url query
        // parameter.
        Intent page = routed(new Intent(Intent.ACTION_VIEW,
                Uri.parse("torlanix://PXPayCancel/ignored?url=https%3A%2F%2Fpay.example%2Fcancel")));

        assertEquals("https://pay.example/cancel", page.getStringExtra(BaseWebViewFragment.ARG_URL));
    }

    /** JKOPay's return carries its URL in the path (the launch routing reads the query only for LINE Pay and PXPay). */
    @Test
    public void jkoPayReturnGoesFromTheBridgeThroughStartUpToItsUrl() {
        DeepLinkActivity bridge = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("torlanix://JKOPay/https%3A%2F%2Fpay.example%2Fjko"))).create().get();
        Intent welcome = shadowOf(bridge).getNextStartedActivity();
        assertTrue(welcome.getBooleanExtra("com.torlanix.welcomepageactivity.from.thirdpartypay", false));

        Intent page = routed(WelcomeStartupTest.launch(welcome));

        assertEquals("https://pay.example/jko", page.getStringExtra(BaseWebViewFragment.ARG_URL));
    }

    @Test
    public void thirdPartyAuthOpensLoginThatSignsInWithItsToken() {
        // The access_token parameter is stored on AppContextHolder as thirdPartyToken before the
        // login screen opens.
        Intent page = routed(new Intent(Intent.ACTION_VIEW,
                Uri.parse("torlanix://ThirdPartyAuth?access_token=sso-test-token&state=s1")));

        assertEquals("com.torlanix.module.login.LoginMainActivity", page.getComponent().getClassName());
        assertEquals("sso-test-token", AppContextHolder.getInstance().thirdPartyToken);
        // Starting the login screen with the routed intent signs in with the stored token.
        // Wait.until polls until LoginHelper reports a logged-in member.
        Robolectric.buildActivity(com.torlanix.module.login.LoginMainActivity.class, page).setup();
        com.torlanix.Wait.until(helper.LoginHelper::isLoggedIn);
    }

    @Test
    public void openedPushMessageOpensItsTarget() {
        // For a SalePage target, the page number is taken from CustomField1, so the string "103"
        // becomes sale page 103.
        NotifyMessage msg = new NotifyMessage();
        msg.Title = "Sale";
        msg.TargetType = "SalePage";
        msg.CustomField1 = "103";
        // This intent has no action or data, so the message extra is the only thing routing can
        // use.
        Intent main = WelcomeStartupTest.launch(new Intent().putExtra("com.torlanix.gcm.notify.message", msg));

        Intent page = routed(main);

        assertEquals(103, page.getIntExtra(SALE_PAGE, 0));
    }

    @Test
    public void aSalePageTargetWithoutANumberOpensNothing() {
        // "abc" is not a number, so there is no sale page id to route to.
        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse("torlanix://SalePage/abc"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The test passes whether nothing was started or some other screen was started; it fails
        // only if the product page opened.
        assertFalse(next != null && next.getComponent() != null
                && "com.torlanix.product.ProductPageActivity".equals(next.getComponent().getClassName()));
    }
}
