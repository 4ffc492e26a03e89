/*
 * Holds one trait entry: an optional trait name and a value of any JSON type.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributeModel(
    @Json(name = "trait_type") val traitType: String? = null,
    @Json(name = "value") val value: Any? = null,
)
