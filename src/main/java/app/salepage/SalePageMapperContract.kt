/*
 * Declares the SalePageZipper interface, which has no members and is implemented by
 * SalePageMapper.
 */
package app.salepage

interface SalePageZipper {

}
