/*
 * Declares no methods; callers cast it to AppNavigatorImpl to reach its activity.
 */
package e.a.a.b.logincoupon;

public interface AppNavigator {
}
