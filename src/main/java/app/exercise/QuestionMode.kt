/*
 * Maps uppercase question mode strings in JSON to constants through Moshi's Json names.
 */
package app.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class QuestionMode {
    @Json(name = "PLAIN")
    Plain,

    /**
     * The wire name is spelled RECOGNISE while the constant is Recognize, so the name must be kept
     * as it is.
     */
    @Json(name = "RECOGNISE")
    Recognize,

    @Json(name = "OPTIONS")
    Options,

    @Json(name = "MATCH_WORDS")
    MatchWords
}
