/*
 * Maps a JSON object's players_online, min_bet and can_play keys to nullable fields that default
 * to null.
 */
package com.example.englishapp.feature.pvp.data.repository.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InfoResponse(
    @Json(name = "players_online") val playersOnline: Int? = null,
    @Json(name = "min_bet") val minBet: Long? = null,
    @Json(name = "can_play") val canPlay: Boolean? = null
) {
}
