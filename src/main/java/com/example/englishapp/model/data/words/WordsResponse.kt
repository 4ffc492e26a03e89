/*
 * Holds one word collection as the server sends it, reading most fields by their snake_case JSON
 * names and mapping two required strings from title_native and topic_native; it is Parcelable so
 * it can be written to a Parcel, and a few computed properties offer other names for the same
 * values.
 */
package com.example.englishapp.model.data.words

import android.os.Parcelable
import com.example.englishapp.model.data.grammar.CupResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WordsResponse(
    val collection_id: Int?,
    val id: Int?,
    val is_active: Boolean?,
    val last_time_repeated: Int?,
    val link_pic: String?,
    val order: Int?,
    val percent_completed: Int?,
    val stars: Int?,
    @Json(name = "title_native")
    val titleNative: String,
    @Json(name = "topic_native")
    val topicNative: String,
    val words: List<Word>?,
    val words_active_count: Int?,
    val words_count: Int?,
    val words_new_count: Int?,
    val words_ready_count: Int?,
    val words_repeated_count: Int?,
    val words_started_count: Int?,
    val cups: CupResponse?,
    @Json(name = "new_user")
    val newUser: Boolean?,
) : Parcelable {
    // The names the words screen reads these fields by.
    val title get() = titleNative
    val subtitle get() = topicNative
    val percentCompleted get() = percent_completed
    /**
     * Null when percent_completed is null, otherwise true from 100 upward, so 100 gives true and
     * 99 gives false.
     */
    val completed get() = percent_completed?.let { it >= 100 }
}
