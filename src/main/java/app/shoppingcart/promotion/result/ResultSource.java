/*
 * Single-method contract that yields a result of type T on request.
 */
package app.shoppingcart.promotion.result;

public interface ResultSource<T> {
    T getResult();
}
