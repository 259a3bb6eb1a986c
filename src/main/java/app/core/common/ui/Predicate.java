package app.core.common.ui;

/** A test on one object, as LoginHelper.find applies it. */
public interface Predicate {
    boolean evaluate(Object object);
}
