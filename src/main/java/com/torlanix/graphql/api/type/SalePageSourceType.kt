/*
 * Converts source strings by exact match, so "iOSApp" gives IOSAPP but "IOSApp" gives UNKNOWN__.
 */
package com.torlanix.graphql.api.type

enum class SalePageSourceType(val rawValue: String) {
  ANDROIDAPP("AndroidApp"), 
  IOSAPP("iOSApp"), 
  WEB("Web"), 

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SalePageSourceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
