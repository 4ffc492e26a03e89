/*
 * Holds an optional TransactionStatus and two optional strings; the JSON key err binds to the
 * property error, and any absent key leaves null.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transaction.TransactionStatus

@JsonClass(generateAdapter = true)
class TransactionStatusResponseModel(
    @param:Json(name = "status")
    val status: TransactionStatus? = null,

    @param:Json(name = "message")
    val message: String? = null,

    @param:Json(name = "err")
    val error: String? = null
)
