/*
 * Holds the required header_image string; it has no default, so parsing fails without it.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionConfigModel(
    @Json(name = "header_image") val headerImage: String,
)
