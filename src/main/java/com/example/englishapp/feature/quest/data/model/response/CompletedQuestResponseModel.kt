/*
 * Quest-completion response that adds a "usdc" BigDecimal next to the quest type, reward and
 * wallet balance. All four fields are nullable and default to null.
 */
package com.example.englishapp.feature.quest.data.model.response

import com.example.englishapp.model.data.training.WalletBalanceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.achievement.TaskType

@JsonClass(generateAdapter = true)
data class CompletedQuestResponseModel(
    @Json(name = "name")
    val name: TaskType? = null,
    @Json(name = "reward")
    val reward: BigDecimal? = null,
    @Json(name = "usdc")
    val usdc: BigDecimal? = null,
    @Json(name = "wallet_balance")
    val walletBalance: WalletBalanceResponse? = null,
)
