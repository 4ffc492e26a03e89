/*
 * A JSON body holding one required boolean, need, read by NeedModelJsonAdapter.
 */
package com.example.englishapp.feature.security.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeedModel(
    val need: Boolean
)
