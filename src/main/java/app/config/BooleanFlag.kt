/*
 * Holds one mutable boolean, false until set, for passing around by reference.
 */
package app.config

class BooleanFlag {
    var value = false
}
