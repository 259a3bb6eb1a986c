/*
 * A shared lambda that accepts any value, null included, and does nothing.
 */
package app.rx.observers

val UnitLambda: (Any?) -> Unit = {}
