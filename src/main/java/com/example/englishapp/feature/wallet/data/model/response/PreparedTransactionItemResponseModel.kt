package com.example.englishapp.feature.wallet.data.model.response

import v40.q_2
import v40.v_2

/**
 * The only field defaults to null, so even an empty object parses.
 */
@v_2(generateAdapter = true)
internal class PreparedTransactionItemResponseModel(
    @q_2(name = "encoded_transaction") val encodedTransaction: String? = null
)
