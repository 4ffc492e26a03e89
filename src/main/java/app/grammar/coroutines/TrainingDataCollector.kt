/*
 * Applies a graded training answer to the grammar game state and then branches on the remaining
 * hearts. With zero hearts it plays failure sounds and passes a FailureData copy to
 * FailureDataHandler. Otherwise it shows progress, pauses music, waits two seconds and builds
 * reward data from gameResults. It then opens the reward screen, marks the game complete and runs
 * ShowCompleteHandler. State changes through several scope.reduce calls, so values written
 * earlier, such as cleared input, are already in scope.state when later steps read it.
 */
package app.grammar.coroutines

import app.game2.GameResult
import app.game2.ScreenState
import app.navigation.RewardScreen
import router.DeferredFactory
import app.progress2.WalletBalanceItem
import app.progress2.XpFullItem
import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import app.training.ui.CupsProgressItem
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.delay
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Holds one answer payload and the view model whose sound, quest and navigation helpers the
 * collector uses.
 */
internal class TrainingDataCollector(
    private val data: GameResponseModel.TrainingData,
    private val model: GrammarGameViewModel
) {
    suspend fun collect(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        scope.reduce {
            // A true result selects Success and false selects Error. Input is cleared for the next
            // question, and a null rightAnswer fills the template with an empty string.
            val effectiveState = if (data.result) ScreenState.Success else ScreenState.Error
            state.copy(
                gameState = effectiveState,
                hearts = data.hearts,
                userInput = emptyList(),
                rightAnswer = model.fillTemplate(state.question?.targetTask, data.rightAnswer ?: "")
            )
        }
        // Only an exact zero counts as out of hearts; any other value takes the reward path.
        if (data.hearts == 0) {
            model.subscriptionChecker.playEffects(
                R.raw.lms_moto_wrong_answer,
                R.raw.lms_moto_brake
            )

            // Copies the fields shared with FailureData, in constructor order, so
            // FailureDataHandler receives them in its own type.
            val failureData = GameResponseModel.FailureData(
                data.ac, data.hearts, data.ic, data.result, data.rightAnswer, data.q, data.rc
            )
            FailureDataHandler(scope, model, failureData)
        } else {
            scope.reduce { state.copy(isShowProgress = true) }
            model.subscriptionChecker.pauseBackgroundMusic()
            model.subscriptionChecker.playEffect(R.raw.lms_moto_stop)
            // The pause comes before gameResults is checked, so a null gameResults returns after
            // the sound and the progress indicator, without navigating or marking completion.
            delay(2000)
            val results = data.gameResults ?: return
            model.questsAccessibility()
            // A failed quest request is treated as having no previous quests
            val completedQuests = model.completedQuestConverter.convertCompletedQuests(
                results.questsCompleted,
                runCatching { model.getQuests(false) }.getOrNull()
            )
            // A missing cups object or missing fields fall back to zero; for example, progress 3
            // with a null count gives CupsProgressItem(3, 0).
            val cupsProgress = results.run {
                if (cups != null) CupsProgressItem(cups.progress ?: 0, cups.count ?: 0)else CupsProgressItem(0, 0)
            }
            scope.reduce {
                state.copy(endCups = cupsProgress)
            }
            val sessionManager = model.sessionManager
            // Nullable numbers default to zero, while walletBalance, xpFull, xpFullHistory and
            // levelUp stay null when absent. contentId and errors are read from the current state.
            sessionManager.navigateTo(
                DeferredFactory.create(clearContainer = false, creator = RewardScreen(
                    RewardArg(
                        contentId = scope.state.grammar?.code,
                        model = RewardModel(
                            xp = results.xp ?: 0,
                            energyNow = results.energy,
                            energySpent = results.energySpend ?: 0,
                            tokens = results.reward ?: 0f,
                            welcomeStatus = results.welcomeStatus ?: emptyList(),
                            tokensUsdc = results.rewardUSDC ?: 0f,
                            walletBalance = results.walletBalance?.let {
                                WalletBalanceItem(
                                    it.lstar ?: 0f,
                                    it.usdc ?: 0f
                                )
                            },
                            newEnergyAt = results.newEnergyAt ?: 0L,
                            fullEnergyAt = results.fullEnergyAt ?: 0L,
                            xpFull = results.xpFull?.let {
                                XpFullItem(it.level ?: 0, it.next ?: 0, it.start ?: 0, it.current ?: 0, it.last ?: 0)
                            },
                            xpFullHistory = results.xpFullHistory?.let {
                                XpFullItem(it.level ?: 0, it.next ?: 0, it.start ?: 0, it.current ?: 0, it.last ?: 0)
                            },
                            levelUp = results.levelUp?.let {
                                LevelUp(
                                    level = it.level,
                                    skills = it.skills,
                                    skills_increase = it.skills_increase,
                                    xp = it.xp
                                )
                            },
                            errors = scope.state.innerError,
                            skillTokens = results.forSkills ?: 0f,
                            questsCompleted = completedQuests
                        ),
                        from = RewardSource.gramm
                    )
                ))
            )
            // Closing the reward screen with this result key exits the session.
            sessionManager.setResultListener("reward_result_key_close") {
                sessionManager.exit()
            }
            // A missing cups total defaults to 10 in the completed state.
            scope.reduce {
                state.copy(
                    gameState = ScreenState.Complete,
                    total = results.cups?.total ?: 10,
                    energyNow = results.trainingEnergyNow
                )
            }
            // A win is reported because this branch only runs while hearts remain.
            ShowCompleteHandler().handle(scope, model, GameResult.win)
        }
    }
}
