/*
 * Implements SalePageZipper with no members of its own. SalePageDataCombiner takes an instance of
 * it.
 */
package app.salepage

class SalePageMapper : SalePageZipper {
}
