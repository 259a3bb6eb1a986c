/*
 * Calls LoginApiService methods directly on TorlaNixApiClient's shared instance against the
 * StubBackend. Each Rx observable is blocked on with blockingFirst, and the tests assert the
 * return codes and the login state. setUp resolves the service, reads the shop id from AppSettings
 * and logs out, so each test starts as a guest. The registration test builds a fresh phone from
 * System.nanoTime, so repeated runs rarely reuse a number already registered.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginTorlaNixMember;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.LoginApiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import app.config.AppSettings;
import app.startup.AppContextHolder;
import helper.LoginHelper;

/**
 * The sign-in calls the login screens make (J46 password, J47 verify code, J51 logout), through the
 * app's login client (NyApp set up against the stand-in back end), with the return codes the screens
 * branch on.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginBackendTest {

    /**
     * Both fields are set in setUp before each test. login is the shared client's service, and
     * shopId is the configured shop that every call passes.
     */
    private LoginApiService login;
    private int shopId;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication();
        login = TorlaNixApiClient.instance.loginApiService;
        shopId = AppSettings.INSTANCE.getShopId();
        // a guest: no session kept from an earlier sign-in
        AppContextHolder.instance.getMemberManager().logout();
    }

    /**
     * Builds the password login request from country code 886, the value 1, the phone, the
     * password and the shop id, then blocks on the first answer.
     */
    private LoginReturnCode passwordLogin(String phone, String password) {
        return login.loginTorlaNixMember(new LoginTorlaNixMember("886", 1, phone, password, shopId)).blockingFirst();
    }

    @Test
    public void j46_theMembersPhoneAndPasswordLogIn_andJ51_logoutClearsTheMember() {
        assertFalse(LoginHelper.isLoggedIn());
        // The known member's phone gets API3041 from the status check. The registration test
        // expects the same code for its new phone once registration has finished.
        assertEquals("API3041", login.getTorlaNixMemberRegisterStatus(shopId, "886", "1", "0912345678").blockingFirst().ReturnCode);
        assertEquals("API3091", passwordLogin("0912345678", "Test1234").ReturnCode);
        // the login answer's AUTH cookie is kept and sent with later calls
        assertTrue(LoginHelper.isLoggedIn());
        assertTrue(AppContextHolder.instance.cookie.contains("AUTH="));

        // Logout through the member manager clears both the login flag and the AUTH cookie that
        // the password login stored.
        AppContextHolder.instance.getMemberManager().logout();
        assertFalse(LoginHelper.isLoggedIn());
        assertFalse(AppContextHolder.instance.cookie.contains("AUTH="));
    }

    @Test
    public void j46_aWrongPasswordIsRefusedWithItsMessage() {
        LoginReturnCode answer = passwordLogin("0912345678", "wrong-one");
        assertEquals("API3092", answer.ReturnCode);
        assertEquals("Wrong phone number or password", answer.Message);
        assertFalse(LoginHelper.isLoggedIn());
    }

    @Test
    public void j47_anUnregisteredPhoneRegistersThroughTheVerifyCode() {
        // The remainder plus 1000000 always gives seven digits, 1000000 to 1999999. For example, a
        // nanoTime ending in 123456 gives 0987 followed by 1123456.
        String phone = "0987" + (System.nanoTime() % 1000000L + 1000000L);
        assertEquals("API3042", login.getTorlaNixMemberRegisterStatus(shopId, "886", "1", phone).blockingFirst().ReturnCode);
        // A fresh phone gets API3042 from the status check, and the registration request then
        // returns API3051. The finish call below returns API3082 here, and API3081 once a code has
        // been confirmed.
        assertEquals("API3051", login.createTorlaNixMemberRegisterRequest("886", 1, phone, shopId).blockingFirst().ReturnCode);
        // no password before the phone is verified
        assertEquals("API3082", login.finishTorlaNixMemberRegister("886", 1, phone, shopId, "abc123", "AndroidApp", "Mobile", "1.0", false)
                .blockingFirst().ReturnCode);
        // The code 000000 is refused with API3062, and 1234 is accepted with API3061.
        assertEquals("API3062", login.confirmTorlaNixMemberVerifyCode("886", 1, phone, shopId, "000000", "Register").blockingFirst().ReturnCode);
        assertEquals("API3061", login.confirmTorlaNixMemberVerifyCode("886", 1, phone, shopId, "1234", "Register").blockingFirst().ReturnCode);
        assertEquals("API3081", login.finishTorlaNixMemberRegister("886", 1, phone, shopId, "abc123", "AndroidApp", "Mobile", "1.0", false)
                .blockingFirst().ReturnCode);
        assertTrue(LoginHelper.isLoggedIn());
        // After the finish call, the status check that gave API3042 for this phone now returns
        // API3041, the same as for the known member.
        assertEquals("API3041", login.getTorlaNixMemberRegisterStatus(shopId, "886", "1", phone).blockingFirst().ReturnCode);
    }
}
