/*
 * Result of completing a quest: the quest's TaskType, a BigDecimal reward and the wallet balance.
 * Each field is nullable and defaults to null when the constructor leaves it out.
 */
package com.example.englishapp.feature.quest.data.model.response

import com.example.englishapp.model.data.training.WalletBalanceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.achievement.TaskType

@JsonClass(generateAdapter = true)
data class CompleteQuestResponseModel(
    @Json(name = "name")
    val name: TaskType? = null,
    @Json(name = "reward")
    val reward: BigDecimal? = null,
    @Json(name = "wallet_balance")
    val walletBalance: WalletBalanceResponse? = null,
)
