package app.base.infomodule

/** The info module's content types, with the type name the info-module query takes. */
enum class InfoModuleType(val rawValue: String) {
    Article("Article"),
    Album("Album"),
    Video("Video")
}
