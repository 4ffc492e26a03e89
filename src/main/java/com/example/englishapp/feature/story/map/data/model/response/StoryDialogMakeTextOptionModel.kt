/*
 * Holds one nullable answer, null by default; Moshi reads it from JSON and Parcelize makes it
 * Parcelable.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoryDialogMakeTextOptionModel(@Json(name = "answer") val answer: String? = null) :
    Parcelable
