/*
 * Wraps an RPC result's value field, which defaults to null when the key is absent.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolanaRpcResultResponseModel<T>(
    @Json(name = "value") val value: T? = null
) {

}
