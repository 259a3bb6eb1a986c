/*
 * Result source with no state whose getResult returns null on every call.
 */
package app.shoppingcart.promotion.result;

public class NullResult implements ResultSource {
    @Override
    public Object getResult() {
        return null;
    }
}
