/*
 * Holds a language's code, title and flag as non-null strings, and can travel in an Android Parcel
 * as well as in JSON.
 */
package com.example.englishapp.feature.profile.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LanguageModel(
    val code: String,
    val title: String,
    val flag: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in a fixed order, which createFromParcel must read back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(title)
            writeString(flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        /**
         * The non-null assertions throw if the parcel yields a null string.
         */
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
