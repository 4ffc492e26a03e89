package com.example.englishapp.feature.wallet.data.model.response

import v40.q_2
import v40.v_2

/**
 * widgetURL is required and has no default.
 */
@v_2(generateAdapter = true)
internal class MoonPayLinkResponseModel(
    @q_2(name = "widgetURL") val widgetURL: String
)
