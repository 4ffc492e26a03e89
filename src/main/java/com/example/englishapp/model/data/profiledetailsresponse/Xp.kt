/*
 * Holds three experience-point integers, read from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Xp(
    val current: Int,
    val next: Int,
    val start: Int,
) : Parcelable {
    /**
     * Reads current, next and start in the order writeToParcel writes them, so the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(current)
        parcel.writeInt(next)
        parcel.writeInt(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Xp> {
        override fun createFromParcel(parcel: Parcel): Xp {
            return Xp(parcel)
        }

        /**
         * newArray returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<Xp?> {
            return arrayOfNulls(size)
        }
    }
}
