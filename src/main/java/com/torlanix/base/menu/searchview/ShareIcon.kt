package com.torlanix.base.menu.searchview

import app.core.base.res.ViewIds

/** The id of the share action view's icon. */
val SHARE_ICON_RES_ID: Int = ViewIds.action_view_share_icon
