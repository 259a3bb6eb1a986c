/*
 * Gson maps the ReturnCode, Message and Data keys; Data is a nullable list of integers.
 */
package com.torlanix.data.model.php

import com.google.gson.annotations.SerializedName

data class PhpCouponFirstDownloadByAutoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: List<Int>?
)
