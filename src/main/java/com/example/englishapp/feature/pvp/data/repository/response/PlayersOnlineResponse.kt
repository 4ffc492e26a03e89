/*
 * Wraps the JSON players key as a nullable count, default null.
 */
package com.example.englishapp.feature.pvp.data.repository.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayersOnlineResponse(
    val players: Int? = null
) {
}
