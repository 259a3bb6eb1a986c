/*
 * Raw values are capitalised, and the match is exact: "Video" gives VIDEO, but "VIDEO" gives
 * UNKNOWN__.
 */
package com.torlanix.graphql.api.type

enum class InfoModuleType(val rawValue: String) {
  VIDEO("Video"), 
  ALBUM("Album"), 
  ARTICLE("Article"), 

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): InfoModuleType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
