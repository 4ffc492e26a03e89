/*
 * Holds one Dorbeno element read from JSON: an order number, a content type, translated text and a
 * phrase list, each nullable and defaulting to null when its key is absent.
 */
package com.example.englishapp.feature.dorbeno.data.model.response

import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.content2.ContentType

@JsonClass(generateAdapter = true)
data class DorbenoElementModel(
    @Json(name = "orderNumber") val orderNumber: Int? = null,
    @Json(name = "type") val type: ContentType? = null,
    @Json(name = "text") val text: TranslatedObjectModel? = null,
    @Json(name = "phrases") val phrases: List<DorbenoPhraseModel?>? = null
)
