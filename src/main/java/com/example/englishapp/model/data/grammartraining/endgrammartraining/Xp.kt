/*
 * Holds three integer experience values and carries them through JSON via its adapter and through
 * Android parcels.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Xp(
    val current: Int,
    val next: Int,
    val start: Int
) : Parcelable {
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
            // Reads back in the order writeToParcel wrote them, current, next, start, so
            // reordering either side silently swaps fields.
            return Xp(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Xp?> {
            return arrayOfNulls(size)
        }
    }
}
