package app.referee

/** The sidebar screen the presenter fills (SidebarFragment). */
interface ISidebarView
