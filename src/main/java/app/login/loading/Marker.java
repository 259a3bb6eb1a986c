/*
 * Declares an empty interface that has no methods and carries no behavior.
 */
package app.login.loading;

public interface Marker {

}
