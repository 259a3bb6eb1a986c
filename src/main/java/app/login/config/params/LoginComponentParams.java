/*
 * Class with no members, carried by the login config as its params value.
 */
package app.login.config.params;

public class LoginComponentParams {
}
