/*
 * Moshi maps the lowercase JSON strings success, processing and failed onto these constants.
 */
package app.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TaskStatus {
    @Json(name = "success")
    Success,

    @Json(name = "processing")
    Processing,

    @Json(name = "failed")
    Failed
}
