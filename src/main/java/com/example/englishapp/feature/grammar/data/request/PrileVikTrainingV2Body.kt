/*
 * Extended request body with the same four required strings plus four captcha fields
 * (captcha_output, gen_time, lot_number, pass_token), which may be null.
 */
package com.example.englishapp.feature.grammar.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrileVikTrainingV2Body(
    val id: String,
    @Json(name = "game_id")
    val gameId: String,
    val result: String,
    val value: String,
    @Json(name = "captcha_output")
    val captchaOutput: String?,
    @Json(name = "gen_time")
    val genTime: String?,
    @Json(name = "lot_number")
    val lotNumber: String?,
    @Json(name = "pass_token")
    val passToken: String?
)
