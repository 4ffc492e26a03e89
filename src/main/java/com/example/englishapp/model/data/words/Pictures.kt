/*
 * Holds one picture URL and makes it Parcelable by hand, writing and reading that single string.
 */
package com.example.englishapp.model.data.words

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pictures(
    val url: String
) : Parcelable {
    /**
     * Writes only url, which createFromParcel must read back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pictures> = PicturesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class PicturesCreator : Parcelable.Creator<Pictures> {
        override fun createFromParcel(parcel: Parcel): Pictures {
            // The !! throws if the parcel holds a null string where url was expected.
            return Pictures(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Pictures?> {
            return arrayOfNulls(size)
        }
    }

}
