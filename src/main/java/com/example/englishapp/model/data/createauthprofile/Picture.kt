/*
 * Holds a colour string and a URL string. It can be read from JSON through Moshi and passed
 * through an Android Parcel, with both strings written and read in the same order: color, then
 * url.
 */
package com.example.englishapp.model.data.createauthprofile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class Picture(
    val color: String,
    val url: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding null for either string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture {
            return Picture(parcel)
        }

        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}
