package com.example.englishapp.feature.profile.data.model.response

import v40.q_2
import v40.v_2

/**
 * walletPublicKey is non-null with no default, so the value must always be present and not null.
 */
@v_2(generateAdapter = true)
data class ConnectWalletResponse(
    @q_2(name = "walletPublicKey")
    val walletPublicKey: String
)
