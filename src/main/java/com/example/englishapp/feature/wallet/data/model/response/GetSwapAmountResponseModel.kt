/*
 * Pairs a required BigDecimal amount with optional fee details from the fee_info key, null when
 * absent.
 */
package com.example.englishapp.feature.wallet.data.model.response

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class GetSwapAmountResponseModel(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "fee_info") val feeInfo: AlneLioInfoResponseModel? = null
)
