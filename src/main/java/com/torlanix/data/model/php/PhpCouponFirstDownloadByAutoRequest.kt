/*
 * Holds a shop id and a guid for one request.
 */
package com.torlanix.data.model.php

data class PhpCouponFirstDownloadByAutoRequest(
    val shopId: Int,
    val guid: String
)
