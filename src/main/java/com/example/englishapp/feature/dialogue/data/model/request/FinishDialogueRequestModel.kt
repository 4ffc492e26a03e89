/*
 * Request body for finishing a dialogue, turned into JSON by a Moshi-generated adapter using the
 * explicit keys.
 */
package com.example.englishapp.feature.dialogue.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unless the writer enables serializeNulls, Moshi leaves the four nullable fields out of the JSON
 * when they are null.
 */
@JsonClass(generateAdapter = true)
class FinishDialogueRequestModel(
    @Json(name = "id") val id: String,
    @Json(name = "result") val result: String,
    @Json(name = "game_id") val gameId: String,

    @Json(name ="lot_number") val lotNumber: String?,
    @Json(name = "captcha_output") val captchaOutput: String?,
    @Json(name = "pass_token") val passToken: String?,
    @Json(name = "gen_time") val genTime: String?,
    @Json(name = "isCups") val isCups: Boolean,
)
