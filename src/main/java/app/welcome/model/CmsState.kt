/*
 * CMS state flag with theme colour and global style maps, empty by default.
 */
package app.welcome.model

data class CmsState(
    var state: Boolean = false,
    var themeColorInfo: Map<String?, Any?> = HashMap(),
    var globalStyleData: Map<String?, Any?> = HashMap()
)
