/*
 * Pairs an id with a grammar tag id, read from the "grammar_tag_id" JSON key, and parcels both by
 * hand as two plain ints.
 */
package com.example.englishapp.model.data.grammar_test

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Graph(
	val id: Int,
	@Json(name = "grammar_tag_id") val grammarTagId: Int
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeInt(id)
			writeInt(grammarTagId)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Graph> = object : Parcelable.Creator<Graph> {
			// Reads the ints in the order writeToParcel wrote them, so reordering either side
			// silently swaps the two fields.
			override fun createFromParcel(source: Parcel): Graph = Graph(source.readInt(), source.readInt())

			override fun newArray(size: Int): Array<Graph?> =  arrayOfNulls(size)
		}
	}
}
