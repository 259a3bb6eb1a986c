/*
 * Each search parameter is wrapped in an Apollo Input and defaults to absent. The marshaller
 * visits the nine fields in declaration order and writes a key only when that field's Input is
 * defined, using the writer method for the field's type. A caller sets just the options it needs,
 * and the rest stay out of the request.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Query options for search.
 */
data class SearchQueryOptions(
  val order: Input<String?> = Input.absent(), 
  val shopCategoryId: Input<Int?> = Input.absent(), 
  val minPrice: Input<Double?> = Input.absent(), 
  val maxPrice: Input<Double?> = Input.absent(), 
  val payType: Input<String?> = Input.absent(), 
  val shippingType: Input<String?> = Input.absent(), 
  val scoreThreshold: Input<Double?> = Input.absent(), 
  val isResearch: Input<Boolean?> = Input.absent(), 
  val isPreciseSearch: Input<Boolean?> = Input.absent()
) : InputType {
  /**
   * Returns a new anonymous marshaller that reads this instance's fields when marshal runs;
   * this@SearchQueryOptions refers to the data class, not to the marshaller object.
   */
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Defined versus absent is the only test: Input.optional(null) still writes "order" with a
      // null value, while the default absent Input writes nothing.
      if (this@SearchQueryOptions.order.defined) {
        writer.writeString("order", this@SearchQueryOptions.order.value)
      }
      if (this@SearchQueryOptions.shopCategoryId.defined) {
        writer.writeInt("shopCategoryId", this@SearchQueryOptions.shopCategoryId.value)
      }
      if (this@SearchQueryOptions.minPrice.defined) {
        writer.writeDouble("minPrice", this@SearchQueryOptions.minPrice.value)
      }
      if (this@SearchQueryOptions.maxPrice.defined) {
        writer.writeDouble("maxPrice", this@SearchQueryOptions.maxPrice.value)
      }
      if (this@SearchQueryOptions.payType.defined) {
        writer.writeString("payType", this@SearchQueryOptions.payType.value)
      }
      if (this@SearchQueryOptions.shippingType.defined) {
        writer.writeString("shippingType", this@SearchQueryOptions.shippingType.value)
      }
      if (this@SearchQueryOptions.scoreThreshold.defined) {
        writer.writeDouble("scoreThreshold", this@SearchQueryOptions.scoreThreshold.value)
      }
      if (this@SearchQueryOptions.isResearch.defined) {
        writer.writeBoolean("isResearch", this@SearchQueryOptions.isResearch.value)
      }
      if (this@SearchQueryOptions.isPreciseSearch.defined) {
        writer.writeBoolean("isPreciseSearch", this@SearchQueryOptions.isPreciseSearch.value)
      }
    }
  }
}
