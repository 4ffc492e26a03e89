/*
 * Holds four integer skill scores that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor use the same order
 * (grammar, listening, pronouncing, vocabulary), so a change to one needs the same change to the
 * other.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Skills(
    val grammar: Int,
    val listening: Int,
    val pronouncing: Int,
    val vocabulary: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(grammar)
        parcel.writeInt(listening)
        parcel.writeInt(pronouncing)
        parcel.writeInt(vocabulary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Skills> {
        override fun createFromParcel(parcel: Parcel): Skills {
            return Skills(parcel)
        }

        override fun newArray(size: Int): Array<Skills?> {
            return arrayOfNulls(size)
        }
    }
}
