/*
 * Holds a nullable level plus next, start, current and last values.
 */
package com.example.englishapp.model.data.training

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XpFullResponse(
    val level: Int?,
    val next: Int?,
    val start: Int?,
    val current: Int?,
    val last: Int?
)
