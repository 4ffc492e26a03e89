/*
 * Wraps the list of quests found under the JSON key quests, which is null when absent.
 */
package com.example.englishapp.feature.quest.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestsResponseModel(
    @Json(name = "quests") val quests: List<QuestResponseModel>? = null
)
