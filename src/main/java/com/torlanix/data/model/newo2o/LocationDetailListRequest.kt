/*
 * Holds one shop id and the location ids to request.
 */
package com.torlanix.data.model.newo2o

data class LocationDetailListRequest(
    val shopId: Int,
    val locationIdList: List<Int>,
)
