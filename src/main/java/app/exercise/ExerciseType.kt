/*
 * Maps exercise kind strings in JSON to Grammar, Words and Dorbeno through their Moshi names.
 */
package app.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExerciseType {
    @Json(name = "gram_rule")
    Grammar,

    @Json(name = "word_set")
    Words,

    @Json(name = "dorbeno")
    Dorbeno
}
