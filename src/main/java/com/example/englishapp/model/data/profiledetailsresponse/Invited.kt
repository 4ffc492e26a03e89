/*
 * Wraps a single invited name, decoded from JSON and written to parcels as one string.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invited(
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invited> {
        override fun createFromParcel(parcel: Parcel): Invited {
            // The read is asserted non-null, so a parcel holding a null string at this position
            // throws instead of producing an Invited.
            return Invited(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Invited?> {
            return arrayOfNulls(size)
        }
    }
}
