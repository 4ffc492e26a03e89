package com.example.englishapp.feature.wallet.data.model.response

import v40.q_2
import v40.v_2

/**
 * price has no default, so a body without it fails to parse.
 */
@v_2(generateAdapter = true)
internal class GetPriceResponseModel(
    @q_2(name = "price") val price: Double
)
