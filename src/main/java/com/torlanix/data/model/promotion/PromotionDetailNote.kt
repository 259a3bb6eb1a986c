/*
 * Carries a promotion note's text and color, and passes it through a Parcel by writing and reading
 * the two strings in the same order.
 */
package com.torlanix.data.model.promotion

import android.os.Parcel
import android.os.Parcelable

data class PromotionDetailNote(
	val Text: String,
	val Color: String) : Parcelable {
	/**
	 * Reads fields in write order. A null string becomes empty.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString().orEmpty(),
		parcel.readString().orEmpty()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(Text)
		parcel.writeString(Color)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PromotionDetailNote> {
			override fun createFromParcel(parcel: Parcel): PromotionDetailNote {
				return PromotionDetailNote(parcel)
			}

			override fun newArray(size: Int): Array<PromotionDetailNote?> {
				return arrayOfNulls(size)
			}
		}
	}
}
