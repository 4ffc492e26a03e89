/*
 * Holds one group of wordsets with a native-language title and an order value; Moshi reads it from
 * JSON, and Parcelize generates its parcel code.
 */
package com.example.englishapp.model.data.words

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WordGroup(
    val id: Int,
    val order: Int,
    @Json(name = "title_native") val titleNative: String,
    val wordsets: List<Wordset>?
) : Parcelable
