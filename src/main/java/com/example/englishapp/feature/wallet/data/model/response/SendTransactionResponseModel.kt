/*
 * Pairs a required tx_id string with an optional error object; as a plain class rather than a data
 * class, instances compare by identity.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.example.englishapp.feature.core.data.model.response.ErrorResponseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendTransactionResponseModel(
    @param:Json(name = "tx_id")
    val txId: String,

    @param:Json(name = "error")
    val error: ErrorResponseModel? = null
)
