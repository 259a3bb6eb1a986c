/*
 * Single shop contract flag for CRM enablement, default false.
 */
package app.welcome.model

data class ShopContractSetting(
    var isCrmEnable: Boolean = false
)
