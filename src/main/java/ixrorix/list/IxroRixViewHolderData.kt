/*
 * Models the adapter's two row kinds: a count header carrying its title, and a work item wrapping
 * an IxroRixWorkItem. getItemId feeds areItemsTheSame, while equals, based on the title or the
 * wrapped item, feeds areContentsTheSame.
 */
package ixrorix.list

import app.ixrorix.model.IxroRixWorkItem

sealed class IxroRixViewHolderData {

    class CountHeader(val title: String) : IxroRixViewHolderData() {
        /**
         * Every header reports -1, so headers always count as the same item and differ only when
         * their title changes.
         */
        val headerId: Long = -1

        override fun getItemId(): Long {
            return headerId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountHeader) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "CountHeaderView(title=$title)"
        }
    }

    class IxroRixItem(val ixroRixItem: IxroRixWorkItem) : IxroRixViewHolderData() {

        /**
         * A null itemId gives 0, so all such items match one another in areItemsTheSame. A
         * non-numeric itemId makes toLong throw NumberFormatException.
         */
        override fun getItemId(): Long = ixroRixItem.itemId?.toLong() ?: 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IxroRixItem) return false

            if (ixroRixItem != other.ixroRixItem) return false

            return true
        }

        override fun hashCode(): Int {
            return ixroRixItem.hashCode()
        }

        override fun toString(): String {
            return "IxroRixItemView(ixroRixItem=$ixroRixItem)"
        }
    }

    abstract fun getItemId(): Long
}
