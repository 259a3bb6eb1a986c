/*
 * Enumerates three fee kinds as plain constants with no behaviour.
 */
package app.page2;

public enum FeeType {
	Fixed,
	Free,
	OverPrice,
}
