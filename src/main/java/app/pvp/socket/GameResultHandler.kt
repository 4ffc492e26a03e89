/*
 * Applies a finished PvP game's server result to the store and, when the local player earned
 * tokens, opens the reward screen. handle runs as an extension on the store scope and works in a
 * fixed order: it releases the media players, switches the phase to Finish while merging each
 * driver row with its result, and hides the combo. It then builds a reward model from the local
 * player's own result and navigates to the reward screen.
 */
package app.pvp.socket

import app.animation2.AnimationAction
import app.driver.model.ListItem.DriverItem
import app.driver.model.ListItem.EmptyItem
import app.messages.GameServer
import app.navigation.ScreenActions
import app.progress2.WalletBalanceItem
import app.progress2.XpFullItem
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

class GameResultHandler(
    private val viewModel: PvpGameViewModel,
    private val result: GameServer.GameResult
) {
    suspend fun StoreScope<PvpGameState, GameAction>.handle() {
        viewModel.releaseMediaPlayers()

        reduce {
            // Rows that are not DriverItem are dropped. Each driver is matched to its result by
            // userId and keeps its old values when the server sent none. Every driver whose
            // position is 1 gets isWin true, and reward, points and position are narrowed to Int.
            state.copy(
                gameState = GamePhase.Finish,
                animationState = AnimationAction.Slow,
                players = state.players.filterIsInstance<DriverItem>()
                    .map { driver ->
                        result.playerResult.firstOrNull { it.userId == driver.userId }
                            ?.let { playerResult ->
                                driver.copy(
                                    isWin = playerResult.position == 1L,
                                    reward = playerResult.reward.toInt(),
                                    point = playerResult.points.toInt(),
                                    position = playerResult.position.toInt()
                                )
                            } ?: driver
                    }
                    .toMutableList<app.driver.model.ListItem>()
                    .also { list ->
                        // The result screen always shows four slots
                        while (list.size < 4) {
                            // Padding only adds, so a list with more than four drivers stays
                            // whole; two drivers get two EmptyItem slots.
                            list.add(EmptyItem)
                        }
                    }
            )
        }

        postSideEffect(GameAction.OnShowComboAction(false))

        // state is read after the reduce above, which leaves myId unchanged; with no own result
        // the handler ends without a reward screen.
        val myResult = result.playerResult.firstOrNull { it.userId == state.myId } ?: return
        // A reward of exactly 0f also skips the reward screen.
        if (myResult.reward == 0f) return

        // Completed quests are derived from the own result and passed to the reward screen.
        val quests = viewModel.getCompletedQuests(myResult)

        // Tokens, USDC tokens, energy, level progress and wallet balance all come from the own
        // result; xpFull stays null when the server sent none.
        viewModel.analytics.navigateTo(
            ScreenActions.openReward(
                RewardArg(
                    contentId = null,
                    model = RewardModel(
                        tokens = myResult.reward,
                        tokensUsdc = myResult.rewardUsdc,
                        energyNow = myResult.energyNow.toInt(),
                        energySpent = myResult.energySpent.toInt(),
                        xpFull = myResult.xpFull?.let {
                            XpFullItem(
                                level = it.level,
                                current = it.current,
                                next = it.next,
                                start = it.start,
                                last = it.start
                            )
                        },
                        walletBalance = WalletBalanceItem(myResult.lstars),
                        questsCompleted = quests
                    ),
                    from = RewardSource.pvp
                )
            )
        )
    }
}
