/*
 * Maps the JSON field selectedValue to a nullable ratio string.
 */
package com.torlanix.data.model.cms.attribute.productA

import com.google.gson.annotations.SerializedName

data class CardEdgeScale(
    @SerializedName("selectedValue") val ratio: String?)
