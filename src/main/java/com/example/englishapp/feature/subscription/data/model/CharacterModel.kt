/*
 * Wraps the optional metadata of a character, which is null when the JSON omits it.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CharacterModel(
    @Json(name = "metadata") val metadata: MetadataModel? = null,
)
