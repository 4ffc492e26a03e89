/*
 * Holds a story dialog character's code, avatar URL and reask voice, each nullable with a null
 * default; Moshi reads it from JSON and Parcelize makes it Parcelable.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcelable
import app.exercise.Persona
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoryDialogCharacterModel(
    @Json(name = "code") val code: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "reask_voice") val reaskVoice: Persona? = null,
) : Parcelable
