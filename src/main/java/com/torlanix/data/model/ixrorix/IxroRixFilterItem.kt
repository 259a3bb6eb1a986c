package com.torlanix.data.model.ixrorix

import com.google.gson.annotations.SerializedName

/**
 * One filter choice of the IxroRix list; the radio button shows name.
 */
data class IxroRixFilterItem(
    @SerializedName("Key") val key: String?,
    @SerializedName("Name") val name: String?
)
