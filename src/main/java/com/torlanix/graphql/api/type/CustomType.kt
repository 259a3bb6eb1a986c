/*
 * Pairs each GraphQL custom scalar name (typeName) with the Kotlin class named for it (className).
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
   ID {
      override fun typeName(): String = "ID"
      override fun className(): String = "kotlin.String"
   },

   JSON {
      override fun typeName(): String = "JSON"
      override fun className(): String = "com.torlanix.data.model_bff.scalar.NyBffJson"
   },

   TIMESTAMP {
      // The schema name is "TimeStamp" in this casing, unlike the constant name.
      override fun typeName(): String = "TimeStamp"
      override fun className(): String = "com.torlanix.data.model_bff.scalar.NyTimestamp"
   }
}
