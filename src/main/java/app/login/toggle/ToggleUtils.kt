/*
 * Declares ToggleUtils, a class with no members or behaviour.
 */
package app.login.toggle

class ToggleUtils
