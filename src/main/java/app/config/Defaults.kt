/*
 * Process-wide mutable defaults that any caller can overwrite: an empty name and an id of 0.
 */
package app.config

object Defaults {

    var default_name: String = ""
    var default_Id: Int? = 0
}
