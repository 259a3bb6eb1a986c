package app.data.datamodel.ixroRixAPIModel

/** One work of the staff board as the detail shows it: brand (primary title), staff name, staff height and image. */
data class JalriRel(
    val brandName: String,
    val staffName: String,
    val staffHeight: String,
    val image: String
)
