package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonClass

/**
 * Only the fields that are set are meant to change; every one defaults to null.
 */
@JsonClass(generateAdapter = true)
data class UpdateProfileBody(
    val languageLevel: String? = null,
    val originLanguage: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val phrasebooksLearned: Map<String, String>? = null
)
