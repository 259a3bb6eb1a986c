package com.torlanix

/** The running app (one class, app.TorlaNixApp) under the name the login and cart code import. */
typealias TorlaNixApp = app.TorlaNixApp
