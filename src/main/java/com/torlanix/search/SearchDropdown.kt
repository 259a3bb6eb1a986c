package com.torlanix.search

import com.torlanix.searchview.ui.DropdownLayout

/** The drop-down panel a filter panel sits in. */
typealias SearchDropdownView = DropdownLayout

/** A panel shown inside a drop-down: it is handed the drop-down so it can close it after a choice. */
interface SearchDropdownHost {
    fun setISearchDropdownView(view: SearchDropdownView?)
}

/** Told when its drop-down shows and hides. */
interface SearchDropdownListener {
    fun onShow()
    fun onDismiss()
}
