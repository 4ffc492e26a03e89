/*
 * Plays the PvP rule-selection animation after the server authorizes a match. It sets the phase to
 * Rule and stores the bet, then highlights driver items in turn until it stops on the driver whose
 * rule matches the server's challenge. The tick schedule is built as one list and split by driver
 * position, and each position's ticks run in a separate view-model intent.
 */
package com.example.englishapp.feature.pvp.game.view

import app.driver.model.ListItem
import app.messages.GameServer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import game.model.GamePhase
import kotlinx.coroutines.delay
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class HandleAuthorizedRounds(
    private val parentState: GameServer.Authorized,
    private val viewModel: PvpGameViewModel
) {
    suspend operator fun invoke(scope: SimpleSyntax<PvpGameState, GameAction>) {
        // Training has no rule draw, so the phase and the bet stay untouched.
        if (scope.state.gameState == GamePhase.Training) return
        val common = parentState.common ?: return
        val drivers = scope.state.players.filterIsInstance<ListItem.DriverItem>()
        val size = drivers.size
        // When no rule matches, indexOfFirst gives -1, which falls back to the first driver.
        val targetIndex = drivers.indexOfFirst { it.rule?.id == common.challengeId }.takeIf {
            it != -1
        } ?: 0

        // This runs before the empty check, so the phase and bet are set even with no drivers, and
        // the check then keeps the modulo below from dividing by zero.
        scope.reduce { state.copy(gameState = GamePhase.Rule, bet = common.bet.toInt()) }
        if (size == 0) return

        // Cycle through the drivers six times and stop on the target, each tick waiting longer
        val totalRounds = 6 * size + targetIndex + 1
        fun isLastRound(roundIndex: Int) = (roundIndex + 1) == totalRounds

        val rounds: List<PvpGameViewModel.TimeModel> = buildList {
            for (i in 0 until totalRounds) {
                // The position wraps with i % size, so the final tick lands on the target: with 3
                // drivers and target 1, totalRounds is 20, and tick 19 has position 1 and waits
                // 19*19*5 = 1805 ms.
                add(PvpGameViewModel.TimeModel(time = i * i * 5L, position = i % size, isLast = isLastRound(i)))
            }
        }
        val groupedRounds = rounds.groupBy { it.position }
        groupedRounds.forEach { (position, list) ->
            viewModel.intent {
                // Drivers are read once per intent. Every tick updates the driver items in players
                // and selects only this position.
                val currentDrivers = state.players.filterIsInstance<ListItem.DriverItem>()
                for (round in list) {
                    delay(round.time)
                    val sounds = viewModel.mediaPlayers
                    if (sounds.settings.isMusicEnabled()) {
                        sounds.play(if (round.isLast) R.raw.pvp_rule_selected else R.raw.pvp_tick_rule)
                    }
                    reduce {
                        val targetRule = currentDrivers[position].rule
                        var driverIndex = 0
                        state.copy(
                            rule = targetRule,
                            players = state.players.map { item ->
                                if (item is ListItem.DriverItem) {
                                    // This counts only driver items, so the index matches
                                    // positions in the filtered driver list, not in players.
                                    val index = driverIndex++
                                    item.copy(
                                        isSelected = index == position,
                                        isBlink = round.isLast
                                    )
                                } else item
                            }
                        )
                    }
                }
            }
        }
    }
}
