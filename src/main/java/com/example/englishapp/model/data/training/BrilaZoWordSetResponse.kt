package com.example.englishapp.model.data.training

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import ow.WelcomeStatus
import v40.q_2
import v40.v_2

/**
 * Only questsCompleted has a default, so the adapter tracks it with one mask bit. The Int and
 * Float fields without a question mark must each appear in the JSON with a non-null value, or
 * reading fails.
 */
@v_2(generateAdapter = true)
data class BrilaZoWordSetResponse(

    val energy_now: Int,

    val energy_spent: Int,

    val skill_tokens: Float,

    val level_up: LevelUp?,

    val tokens: Float,

    val xp: Int,

    @q_2(name = "ready_for_scholarship")
    val readyForScholarship: Boolean?,

    @q_2(name = "welcome_status")
    val welcomeStatus: List<WelcomeStatus>?,

    @q_2(name = "tokens_usdc")
    val tokensUsdc: Float?,

    @q_2(name = "wallet_balance")
    val walletBalance: WalletBalanceResponse?,

    @q_2(name = "xp_full")
    val xpFull: XpFullResponse?,

    @q_2(name = "xp_full_history")
    val xpFullHistory: XpFullResponse?,

    @q_2(name = "new_energy_at")
    val newEnergyAt: Long?,

    @q_2(name = "full_energy_at")
    val fullEnergyAt: Long?,

    @q_2(name = "cups")
    val cups: CupResponse?,

    @q_2(name = "quests_completed")
    val questsCompleted: List<CompletedQuestResponseModel>? = null

)
