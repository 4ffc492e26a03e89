/*
 * Holds four optional BigDecimal-based values (one amount, one list and two string-keyed maps),
 * each bound to the snake_case key in its annotation; all default to null, so any subset of keys
 * deserializes.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AlneLioInfoResponseModel(
    @param:Json(name = "minimum_sol_for_txs")
    val minimumSolForTxs: BigDecimal? = null,

    @param:Json(name = "open_orders_deposits_in_sol")
    val openOrdersDepositsInSol: List<BigDecimal>? = null,

    @param:Json(name = "minimum_fee_for_txs_in_tokens")
    val minimumFeeForTxsInTokens: Map<String, BigDecimal>? = null,

    @param:Json(name = "fee_for_solzero_in_tokens")
    val feeForSolzeroInTokens: Map<String, BigDecimal>? = null
)
