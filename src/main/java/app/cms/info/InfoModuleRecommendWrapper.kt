/*
 * Holds one recommended info entry as an InfoModule, with every field defaulting to empty text or
 * zero.
 */
package app.cms.info

data class InfoModuleRecommendWrapper(
    override val title: String = "",
    override val subTitle: String = "",
    override val publishedDate: String = "",
    override val type: String = "",
    override val videoUrl: String = "",
    override val imageUrl: String = "",
    override val id: Int = 0
) : InfoModule
