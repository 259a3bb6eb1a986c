package app.base.menu

/** The share item of a toolbar menu (the same item the search views' menus use). */
typealias ShareMenuItem = com.torlanix.base.menu.searchview.ShareMenuItem
