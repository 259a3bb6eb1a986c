/*
 * Shared stateless consumer that ignores every item, used where only the error callback matters.
 */
package e.a.a.b.logincoupon;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {

    public static final NoOpConsumer instance = new NoOpConsumer();

    private NoOpConsumer() { }

    @Override
    public final void accept(Object o) {
    }

}
