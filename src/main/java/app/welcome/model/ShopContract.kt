/*
 * Two shop contract flags, location member and member module, default false.
 */
package app.welcome.model

data class ShopContract(
    var locationMember: Boolean = false,
    var memberModule: Boolean = false
)
