/*
 * A Moshi data model for a JSON object that holds energy counts, token and XP totals, an optional
 * level-up, and further optional balance, timestamp, cup, welcome and quest fields.
 */
package com.example.englishapp.model.data.training

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import app.welcome.WelcomeStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
/**
 * The five non-null fields, energy_now, energy_spent, skill_tokens, tokens and xp, must appear in
 * the JSON. Only questsCompleted declares a default, so it is the one parameter a defaults
 * constructor can fill in.
 */
@JsonClass(generateAdapter = true)
data class BrilaZoWordSetResponse(

    val energy_now: Int,

    val energy_spent: Int,

    val skill_tokens: Float,

    val level_up: LevelUp?,

    val tokens: Float,

    val xp: Int,

    @Json(name = "ready_for_scholarship")
    val readyForScholarship: Boolean?,

    @Json(name = "welcome_status")
    val welcomeStatus: List<WelcomeStatus>?,

    @Json(name = "tokens_usdc")
    val tokensUsdc: Float?,

    @Json(name = "wallet_balance")
    val walletBalance: WalletBalanceResponse?,

    @Json(name = "xp_full")
    val xpFull: XpFullResponse?,

    @Json(name = "xp_full_history")
    val xpFullHistory: XpFullResponse?,

    @Json(name = "new_energy_at")
    val newEnergyAt: Long?,

    @Json(name = "full_energy_at")
    val fullEnergyAt: Long?,

    @Json(name = "cups")
    val cups: CupResponse?,

    @Json(name = "quests_completed")
    val questsCompleted: List<CompletedQuestResponseModel>? = null

)
