package com.example.englishapp.model.data.words

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToLong

@Parcelize
@JsonClass(generateAdapter = true)
data class Word (
    val alterWords: List<String>?,
    val audio: String?,
    val id: Int?,
    val level: Int?,
    val pictures: List<Pictures>?,
    val repeat_timeout: Long?,
    val repeated_count: Int?,
    val started: Boolean?,
    @Json(name = "target_word") val targetWord: String?,
    @Json(name = "native_word") val nativeWord: String?,
    val alpha: Float = 0f
) : Parcelable {
    val repeatedCount get() = repeated_count

    // repeat_timeout divided by 3600 and rounded
    val repeatTimeoutHours: Long get() {
        val timeout = repeat_timeout ?: 0
        // Float division, then rounding half up: 5400 gives 2, 1799 gives 0; null counts as 0.
        return (timeout / 3600f).roundToLong()
    }

    val isMastered: Boolean get() = (repeated_count ?: 0) >= 3

    // Stage from the repeat count and the rounded timeout
    val reviewStage: Int get() {
        return when {
            // Null, 0 or counts above 3 fall to stage 3, as do counts 1 and 2 whose timeout rounds
            // to 1 or more.
            repeated_count == 3 -> 0
            repeated_count == 2 && repeatTimeoutHours == 0L -> 1
            repeated_count == 1 && repeatTimeoutHours == 0L -> 2
            else -> 3
        }
    }
}
