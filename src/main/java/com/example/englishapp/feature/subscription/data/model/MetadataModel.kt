/*
 * Holds an image string and a list of attribute entries, each optional and null when omitted.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataModel(
    @Json(name = "image") val image: String? = null,
    @Json(name = "attributes") val attributes: List<AttributeModel>? = null,
)
