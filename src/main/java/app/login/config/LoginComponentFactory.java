/*
 * Interface with no methods that LoginComponentConfig implements and its builder returns.
 */
package app.login.config;

public interface LoginComponentFactory {
}
