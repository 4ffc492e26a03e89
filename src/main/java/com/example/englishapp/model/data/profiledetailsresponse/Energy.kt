/*
 * Carries a profile's energy data as four required integers and an optional fullAt, read from the
 * JSON key full_at and defaulting to null when that key is absent. It is Parcelable so it can pass
 * through Android bundles.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Energy(
    val new_at: Int,
    val now: Int,
    val updated_at: Int,
    val value: Int,
    @Json(name = "full_at")
    val fullAt: Long? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(new_at)
        parcel.writeInt(now)
        parcel.writeInt(updated_at)
        parcel.writeInt(value)
        // A leading flag marks whether fullAt is present
        if (fullAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // writeLong runs only in this branch, so a null fullAt costs just the flag int.
            parcel.writeLong(fullAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Energy> {
        override fun createFromParcel(parcel: Parcel): Energy {
            return Energy(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Energy?> {
            return arrayOfNulls(size)
        }
    }
}
