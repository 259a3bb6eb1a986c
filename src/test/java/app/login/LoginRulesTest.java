/*
 * Checks small login helpers without any screen: PasswordValidator's bounds, VerifyType.from's
 * fallback, CountdownTimer's reset, and LoginPreferences' storage of LoginMode. The preferences
 * test writes an int that matches no LoginMode straight into the shared preferences, to show that
 * getLoginType maps it to None.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import app.config.LoginMode;
import app.login.model.countdown.CountdownTimer;
import app.login.model.type.VerifyType;
import app.login.storage.LoginPreferences;
import app.login.validation.PasswordValidator;

/** The rules the login jobs rest on: password form (J46), verify type and resend countdown (J47), stored login type (J51). */
@RunWith(StubBackendRunner.class)
@Config(application = Application.class)
public class LoginRulesTest {

    @Test
    public void passwordMustBeSixToTwentyLettersOrDigits() {
        // abc123 is the six-character minimum, and the 20-character mix is the maximum. 5 and 21
        // characters fail, and an underscore fails even at length 7.
        assertTrue(PasswordValidator.isValidPassword("abc123"));
        assertTrue(PasswordValidator.isValidPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        assertFalse(PasswordValidator.isValidPassword("abc12"));
        assertFalse(PasswordValidator.isValidPassword("abc_123"));
        assertFalse(PasswordValidator.isValidPassword("A1z7J5p4S7h7O2z9R6b6q"));
    }

    @Test
    public void unknownVerifyTypeFallsBackToUnknown() {
        assertEquals(VerifyType.ResetPassword, VerifyType.from("ResetPassword"));
        assertEquals(VerifyType.Unknown, VerifyType.from("Nope"));
        // A null name is accepted and maps to Unknown rather than throwing.
        assertEquals(VerifyType.Unknown, VerifyType.from(null));
    }

    @Test
    public void resendCountdownCountsWholeSeconds() {
        // The constructor takes milliseconds, so 30000 gives 30 whole seconds. reset restores
        // those 30 after the count was set to 3.
        CountdownTimer timer = new CountdownTimer(30000);
        assertEquals(30, timer.getRemainingSeconds());
        timer.setRemainingSeconds(3);
        timer.reset();
        assertEquals(30, timer.getRemainingSeconds());
    }

    @Test
    public void storedLoginTypeIsReadBackAndUnknownValuesAreNone() {
        Context context = RuntimeEnvironment.getApplication();
        LoginPreferences preferences = new LoginPreferences(context);
        assertEquals(LoginMode.None, preferences.getLoginType());
        preferences.setLoginType(LoginMode.Torlanix);
        assertTrue(preferences.isTorlanixLogin());
        assertFalse(preferences.isFacebookLogin());
        // Puts 42 under the login-type key of this preferences file with commit, so the value is
        // written before getLoginType reads it back as None.
        context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .edit().putInt("com.torlanix.login.loginType", 42).commit();
        assertEquals(LoginMode.None, preferences.getLoginType());
    }
}
