/*
 * Request body with one non-null code string, which Moshi writes under the JSON name "code".
 */
package com.example.englishapp.feature.referral.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateCodeBody(
    @Json(name = "code")
    val code: String
)
