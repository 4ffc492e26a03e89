/*
 * Carries an optional list of prepared transaction items from the transactions key, null when
 * absent.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class PreparedTransactionResponseModel(
    @Json(name = "transactions") val transactions: List<PreparedTransactionItemResponseModel>? = null
)
