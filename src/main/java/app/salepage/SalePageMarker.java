/*
 * Empty marker interface with no members that adds no behaviour.
 */
package app.salepage;

public interface SalePageMarker { }
