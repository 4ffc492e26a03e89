/*
 * Holds two optional fee amounts read from the keys tx_fee_in_input_token and tx_fee_in_sol, and
 * each defaults to null when absent.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public class BuyingEscrowTxFeesResponseModel(
  @Json(name = "tx_fee_in_input_token")
  public val feeInToken: BigDecimal? = null,
  @Json(name = "tx_fee_in_sol")
  public val feeInSol: BigDecimal? = null,
)
