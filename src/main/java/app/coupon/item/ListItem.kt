/*
 * Declares ListItem, a marker interface with no members.
 */
package app.coupon.item

interface ListItem
