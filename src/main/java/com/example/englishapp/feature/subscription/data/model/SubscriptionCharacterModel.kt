/*
 * JSON response model in which character, success and error may each be absent; each defaults to
 * null, and Moshi codegen builds its adapter.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCharacterModel(
    @Json(name = "character") val character: CharacterModel? = null,

    @Json(name = "success") val success: Boolean? = null,

    @Json(name = "error") val error: ErrorModel? = null,
)
