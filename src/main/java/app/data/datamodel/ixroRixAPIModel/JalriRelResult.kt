package app.data.datamodel.ixroRixAPIModel

/** The answer of a work-detail fetch; detail is null when the work was not found. */
data class JalriRelResult(
    val detail: JalriRel? = null
)
