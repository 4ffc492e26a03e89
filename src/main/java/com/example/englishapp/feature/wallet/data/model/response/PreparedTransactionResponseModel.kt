package com.example.englishapp.feature.wallet.data.model.response

import v40.q_2
import v40.v_2

/**
 * An absent key gives null, not an empty list, so callers must handle both.
 */
@v_2(generateAdapter = true)
internal class PreparedTransactionResponseModel(
    @q_2(name = "transactions") val transactions: List<PreparedTransactionItemResponseModel>? = null
)
