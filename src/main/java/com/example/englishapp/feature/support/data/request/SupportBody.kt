/*
 * Moshi model of a support request body whose four required properties map to snake_case JSON keys
 * such as user_email and group_id.
 */
package com.example.englishapp.feature.support.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportBody(
    @Json(name = "user_email")
    val userEmail: String,
    @Json(name = "group_id")
    val groupId: Int,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "content")
    val content: String
)
