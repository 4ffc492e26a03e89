/*
 * Maps the JSON strings TEXT and WORDS_ARRAY to enum values when Moshi reads content.
 */
package app.content2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContentType {
    @Json(name = "TEXT")
    Text,

    @Json(name = "WORDS_ARRAY")
    WordsArray,
}
