/*
 * Wraps one encoded transaction string; the annotation on the constructor parameter maps it to the
 * JSON key "encoded_transaction".
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendTransactionRequestModel(
    @param:Json(name = "encoded_transaction") val encodedTransaction: String,
)
