package com.example.englishapp.feature.wallet.data.model.response

import v40.q_2
import v40.v_2

/**
 * The JSON key is snake_case while the property is camelCase.
 */
@v_2(generateAdapter = true)
internal class LatestBlockhashResponseModel(
    @q_2(name = "latest_blockhash") val latestBlockhash: String
)
