/*
 * Request body listing the string ids to terminate, sent as JSON.
 */
package com.example.englishapp.feature.scholarship.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TerminateBody(
    val ids: List<String>
)
