/*
 * Holds a list of URL strings as one value, with data class equality and copy.
 */
package com.torlanix.data.model.externalbrowser

data class ExternalBrowser(
    val urls: List<String>
)
