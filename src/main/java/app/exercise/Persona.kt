/*
 * Maps persona strings in JSON to constants through Moshi's Json names.
 */
package app.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Persona {
    @Json(name = "male")
    Male,

    @Json(name = "female")
    Female,

    /**
     * This wire name is camelCase, unlike the lowercase others, and matching is case-sensitive.
     */
    @Json(name = "rudeMale")
    RudeMale,

    @Json(name = "em")
    Em,

    @Json(name = "granny")
    Granny
}
