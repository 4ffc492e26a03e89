/*
 * Maps the JSON roles NPC and PLAYER to constants, with PLAYER decoding to User.
 */
package app.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Role {
    @Json(name = "NPC")
    Npc,

    @Json(name = "PLAYER")
    User
}
