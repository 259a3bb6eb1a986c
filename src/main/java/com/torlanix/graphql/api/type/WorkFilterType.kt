package com.torlanix.graphql.api.type

enum class WorkFilterType(val rawValue: String) {
  SINGLE("Single"),
  DOUBLE("Double"),
  RANGE("Range"),
  /**
   * Constant for unknown values encountered by this client version
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unmatched string gives UNKNOWN__ instead of throwing. Matching is exact and
     * case-sensitive.
     */
    fun safeValueOf(rawValue: String): WorkFilterType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
