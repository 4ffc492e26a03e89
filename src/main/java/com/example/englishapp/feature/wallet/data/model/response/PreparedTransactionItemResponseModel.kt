/*
 * Holds an optional encoded transaction string from the key encoded_transaction, null when absent.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class PreparedTransactionItemResponseModel(
    @Json(name = "encoded_transaction") val encodedTransaction: String? = null
)
