/*
 * Moshi maps the JSON strings completed, in_progress and failed onto these transaction constants.
 */
package app.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransactionStatus {
    @Json(name = "completed")
    Completed,

    @Json(name = "in_progress")
    InProgress,

    @Json(name = "failed")
    Failed
}
