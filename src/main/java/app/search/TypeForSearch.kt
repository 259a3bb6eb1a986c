/*
 * Holds two nullable strings as a data class with value equality.
 */
package app.search

data class TypeForSearch(val typeDef: String?, val typeDesc: String?)
