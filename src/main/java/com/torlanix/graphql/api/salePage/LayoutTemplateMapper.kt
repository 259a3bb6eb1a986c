/*
 * Lets Apollo map a LayoutTemplate field and leaves all reading of the response reader to
 * LayoutTemplate.invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LayoutTemplateMapper : ResponseFieldMapper<Android_salePage_extraQuery.LayoutTemplate> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.LayoutTemplate = Android_salePage_extraQuery.LayoutTemplate.invoke(responseReader)
}
