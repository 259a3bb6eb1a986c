package format

/** Helpers for format strings. */
object FormatUtils {
    private val SPECIFIER = Regex("%%|%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[sdf]")

    /**
     * Where each argument starts in the text that String.format(format, arg) gives (every
     * specifier takes arg), so a caller can style the argument's part of the text.
     */
    @JvmStatic
    fun findArgIndices(format: String, arg: String): IntArray {
        var shift = 0
        return SPECIFIER.findAll(format).mapNotNull { match ->
            if (match.value == "%%") {
                shift -= 1
                return@mapNotNull null
            }
            val start = match.range.first + shift
            shift += arg.length - match.value.length
            start
        }.toList().toIntArray()
    }
}
