/*
 * Result source that returns null from every getResult call.
 */
package app.shoppingcart.promotion.result;

public class EmptyResult implements ResultSource {
    @Override
    public Object getResult() {
        return null;
    }
}
