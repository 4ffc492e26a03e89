/*
 * Holds four nullable string fields that Moshi reads from and writes to JSON.
 */
package com.example.englishapp.feature.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonModel(
    val reason: String?,
    val message: String?,
    val status: String?,
    val data: String?
)
