/*
 * JSON-RPC 2.0 request envelope; jsonRpc defaults to "2.0", so callers supply only id, method and
 * a params list of arbitrary values.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolanaRpcRequestModel(
    @Json(name = "jsonrpc") val jsonRpc: String = "2.0",
    @Json(name = "id") val id: Long,
    @Json(name = "method") val method: String,
    @Json(name = "params") val params: List<Any>,
)
