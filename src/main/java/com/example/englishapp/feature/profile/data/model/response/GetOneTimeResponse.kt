package com.example.englishapp.feature.profile.data.model.response

import v40.q_2
import v40.v_2

/**
 * token defaults to null, so input without it still parses.
 */
@v_2(generateAdapter = true)
class GetOneTimeResponse(
    @q_2(name = "token")
    val token: String? = null
)
