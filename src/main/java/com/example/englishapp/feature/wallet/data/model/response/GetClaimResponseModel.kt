/*
 * Carries the id and TaskStatus from a JSON response; both default to null when their keys are
 * absent.
 */
package com.example.englishapp.feature.wallet.data.model.response

import app.transaction.TaskStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class GetClaimResponseModel(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: TaskStatus? = null
)
