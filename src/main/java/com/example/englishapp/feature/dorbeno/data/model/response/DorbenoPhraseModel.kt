/*
 * Pairs a translated phrase with a sound link string read from JSON. Both fields are nullable and
 * default to null.
 */
package com.example.englishapp.feature.dorbeno.data.model.response

import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbenoPhraseModel(
    @Json(name = "translation") val translation: TranslatedObjectModel? = null,
    @Json(name = "soundLink") val soundLink: String? = null
)
