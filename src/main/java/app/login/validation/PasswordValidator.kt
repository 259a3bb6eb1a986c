/*
 * Validates passwords with one regex, compiled on each call. matches() requires the entire string
 * to fit the pattern.
 */
package app.login.validation

import java.util.regex.Pattern

object PasswordValidator {
    /**
     * 密碼的規則就合法性：
     * 1.長度為6～20
     * 2.只有大小寫英文及數字
     */
    @JvmStatic
    fun isValidPassword(password: String) = Pattern.compile("[\\u0030-\\u0039\\u0041-\\u005A\\u0061-\\u007A]{6,20}").matcher(password).matches()
}
