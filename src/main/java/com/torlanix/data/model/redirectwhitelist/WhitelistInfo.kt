/*
 * Value holder grouping a type and package name with lists of domains and schemes.
 */
package com.torlanix.data.model.redirectwhitelist

data class WhitelistInfo(
    val type: String,
    val packageName: String,
    val domain: List<String>,
    val scheme: List<String>
)
