/*
 * Holds a JSON-RPC response envelope; every field is nullable and defaults to null, including the
 * result of caller-chosen type T.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolanaRpcResponseModel<T>(
    @Json(name = "jsonrpc")
    val jsonRpc: String? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "result")
    val result: T? = null
)
