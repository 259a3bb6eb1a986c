package app.base.config.feature

/** The shop features the sidebar shows rows for (feature.NAME in the app's settings). */
enum class ShopFeature {
    Referee,
    Article,
    Album,
    Video,
    FacebookPage,
    LocationWizard,
    LocationMember
}
