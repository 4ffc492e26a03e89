package com.example.englishapp.feature.wallet.data.model.response

import java.math.BigDecimal
import v40.q_2
import v40.v_2

/**
 * As a data class it compares amounts with BigDecimal.equals, so 1.0 and 1.00 differ.
 */
@v_2(generateAdapter = true)
internal data class GetSwapAmountResponseModel(
    @q_2(name = "amount") val amount: BigDecimal,
    @q_2(name = "fee_info") val feeInfo: AlneLioInfoResponseModel? = null
)
