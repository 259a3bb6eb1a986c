/*
 * Wraps an Android_salePage_extraQuery so the marshaller can read its variables.
 */
package com.torlanix.graphql.api.salePage

class VariablesHolder(val variables: Android_salePage_extraQuery)
