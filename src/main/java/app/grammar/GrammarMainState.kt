package app.grammar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the state for grammar main screen
 */
@Parcelize
data class GrammarMainState (
    val countPlayers: Int = 0,
    val countRules: Int = 0,
    val minBet: Long = 50,
    val isPlayersProgress: Boolean = true,
    val isRulesProgress: Boolean = true,
    val canPlay: Boolean = false,
) : Parcelable {

    // The minimum bet is printed right after countRules, without a label of its own.
    override fun toString(): String =
        "GrammarMainState(countPlayers=$countPlayers, countRules=$countRules$minBet, " +
            "isPlayersProgress=$isPlayersProgress, isRulesProgress=$isRulesProgress, canPlay=$canPlay)"
}
