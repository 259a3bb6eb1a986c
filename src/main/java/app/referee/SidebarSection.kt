package app.referee

/** The configurable sections of the sidebar, in the order AppConfig.sidebarSectionOrder names them. */
enum class SidebarSection {
    Category,
    InfoModule,
    RetailStore
}
