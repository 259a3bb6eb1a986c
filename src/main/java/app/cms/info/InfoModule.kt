package app.cms.info

/** One recommended content item of the info module: an article, album or video. */
interface InfoModule {
    val title: String
    val subTitle: String
    val publishedDate: String
    val type: String
    val videoUrl: String
    val imageUrl: String
    val id: Int
}
