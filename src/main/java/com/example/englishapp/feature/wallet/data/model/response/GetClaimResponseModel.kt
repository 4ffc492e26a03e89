package com.example.englishapp.feature.wallet.data.model.response

import app.transaction.TaskStatus
import v40.q_2
import v40.v_2

/**
 * Both fields default to null, so a body lacking either key still parses.
 */
@v_2(generateAdapter = true)
internal class GetClaimResponseModel(
    @q_2(name = "id") val id: String? = null,
    @q_2(name = "status") val status: TaskStatus? = null
)
