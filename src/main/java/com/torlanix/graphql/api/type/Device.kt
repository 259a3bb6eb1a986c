/*
 * Device values by wire string; safeValueOf returns UNKNOWN__ for unmatched strings instead of
 * throwing.
 */
package com.torlanix.graphql.api.type

enum class Device(val rawValue: String) {
  IOS("IOS"), 
  ANDROID("ANDROID"), 
  WEB("WEB"), 

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Device = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
