/*
 * Declares no methods, so implementing it adds a type but no obligations.
 */
package e.a.a.b.logincoupon;

public interface CouponListener {
}
