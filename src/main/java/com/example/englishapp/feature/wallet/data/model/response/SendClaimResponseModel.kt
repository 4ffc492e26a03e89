/*
 * Holds three optional strings from a JSON object; the id comes from the key claimID, and absent
 * keys leave a property null.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendClaimResponseModel(
    @param:Json(name = "claimID")
    val claimId: String? = null,

    @param:Json(name = "status")
    val status: String? = null,

    @param:Json(name = "reason")
    val reason: String? = null
)
