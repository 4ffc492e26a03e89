/*
 * Holds a text pair from the response, one in the target language and one in the native language.
 * Both are nullable and default to null, and the pair can be passed through an Android Parcel.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslatedObjectModel(
    @Json(name = "target_text")
    val targetText: String? = null,
    @Json(name = "native_text")
    val nativeText: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Target is written first and read first. writeString and readString carry null
        // themselves, so no presence flag is needed.
        dest.writeString(targetText)
        dest.writeString(nativeText)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TranslatedObjectModel> {
            override fun createFromParcel(parcel: Parcel): TranslatedObjectModel {
                return TranslatedObjectModel(
                    targetText = parcel.readString(),
                    nativeText = parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<TranslatedObjectModel?> = arrayOfNulls(size)
        }
    }
}
