/*
 * Carries a single device ID, serialized under the JSON key device_id.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateProfileBody(
    @Json(name = "device_id")
    val deviceId: String
)
