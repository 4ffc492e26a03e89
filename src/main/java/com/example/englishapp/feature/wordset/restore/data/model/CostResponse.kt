/*
 * Model of a cost response: one required integer, read and written by its generated Moshi adapter.
 */
package com.example.englishapp.feature.wordset.restore.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CostResponse(
    val cost: Int
)
