/*
 * Holds a request body of eight string fields that Moshi reads and writes through a generated
 * adapter, with each JSON key set by its @Json annotation.
 */
package com.example.englishapp.feature.wordset.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * wordIDs, errors and gameId must be present and non-null when parsing, while the other four may
 * be null or absent.
 */
@JsonClass(generateAdapter = true)
class FinishWordSetBody(
        @Json(name = "wordIDs")
        val wordIDs: String,
        @Json(name = "total")
    val total: String?,
    @Json(name = "errors")
    val errors: String,
    @Json(name = "game_id")
    val gameId: String,
        @Json(name = "captcha_output")
        val captchaOutput: String?,
        @Json(name = "gen_time")
        val genTime: String?,
        @Json(name = "lot_number")
        val lotNumber: String?,
        @Json(name = "pass_token")
        val passToken: String?,
)
