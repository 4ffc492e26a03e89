/*
 * Describes one Dorbeno entry read from JSON: an id, an order number, a translated name and a list
 * of elements, each nullable with a null default.
 */
package com.example.englishapp.feature.dorbeno.data.model.response

import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbenoModel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "orderNumber") val orderNumber: Int? = null,
    @Json(name = "name") val name: TranslatedObjectModel? = null,
    @Json(name = "elements") val elements: List<DorbenoElementModel?>? = null
)
