/*
 * Holds a story dialog location's LocationType code, translated name, background URL and ambient
 * URL, all nullable with null defaults; Moshi reads it from JSON and Parcelize makes it
 * Parcelable.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcelable
import app.exercise.LocationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoryDialogLocationModel(
    @Json(name = "code") val code: LocationType? = null,
    @Json(name = "name") val name: TranslatedObjectModel? = null,
    @Json(name = "background_url") val backgroundUrl: String? = null,
    @Json(name = "ambient_url") val ambientUrl: String? = null,
) : Parcelable
