/*
 * Reports whether every given permission is currently granted; PermissionRequester implements it.
 */
package app.cache

interface PermissionChecker {
    fun hasPermissions(vararg permissions: String): Boolean
}
