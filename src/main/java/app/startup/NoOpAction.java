package app.startup;

import kotlin.jvm.functions.Function0;

/** The launch action of a plain start: nothing to open, so the coupon pop-up may show. */
public final class NoOpAction implements Function0<Boolean> {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public Boolean invoke() {
        return false;
    }
}
