package com.torlanix.device

import com.google.gson.Gson

/** The plain Gson the CMS module cache writes and reads each module's data with. */
object DeviceInfo {
    @JvmField
    val gson = Gson()
}
